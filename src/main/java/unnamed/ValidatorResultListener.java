/*
 * Logs the result of triggering the validator connection at debug level; a null result is logged
 * as the text null.
 */
package unnamed;

import android.util.Log;

/** Success listener of the trigger-validator-connection call to Play services. */
public final class ValidatorResultListener implements SuccessListener {

    @Override
    public void onSuccess(Object result) {
        Log.d("FastPairUtils", "FastPair: Validator connection triggered: " + result);
    }
}
