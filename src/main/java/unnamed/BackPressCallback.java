/*
 * Decides what a back press does on the test-device screen. When ResultLogger reports new test
 * info, it shows a dialog that asks the user to discard the results. Otherwise it calls
 * exitFragment at once. The callback is constructed enabled and keeps the fragment whose context,
 * strings and activity it uses.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;

public final class BackPressCallback extends OnBackPressedCallback {

    final TestDeviceFragment fragment;

    public BackPressCallback(TestDeviceFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void b() {
        Log.d(
                "TestDeviceFragment",
                String.format(
                        "handleOnBackPressed: hasNewTestInfo=%b",
                        Boolean.valueOf(ResultLogger.getInstance().hasNewTestInfo())));

        if (ResultLogger.getInstance().hasNewTestInfo()) {
            // The leave button's listener is given this callback. The cancel button's listener is
            // not.
            new AlertDialog.Builder(fragment.t())
                    .setMessage(fragment.E(R.string.discard_test_results_message))
                    .setPositiveButton(R.string.yes_leave, new DialogDismissListener(this, 19))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(8))
                    .create()
                    .show();
        } else {
            exitFragment();
        }
    }

    public void exitFragment() {
        e(false);
        fragment.x().n().b();
    }
}
