// Stand-in for Play services' OnConnectionFailedListener (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told when a client could not connect to its service. */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
