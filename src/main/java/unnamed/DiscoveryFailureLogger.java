/*
 * Logs a failed discovery start as a warning with its exception; takes no other action.
 */
package unnamed;

import android.util.Log;

public final class DiscoveryFailureLogger implements FailureListener {
    @Override
    public final void onFailure(Exception failure){
        Log.w("NearbyConnections", "Failed to start discovery.", failure);
    }
}
