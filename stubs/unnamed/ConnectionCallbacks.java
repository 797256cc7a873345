// Stand-in for Play services' ConnectionCallbacks (outside library, not rebuilt here).
package unnamed;

import android.os.Bundle;

/** Told when a client has connected to its service, or lost the connection. */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
