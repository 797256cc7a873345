// Stand-in for the Nearby Connections ConnectionResolution (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.api.Status;

/** Outcome of a connection request to an endpoint: the Status the other side or the service gave. */
public final class ConnectionResolution {
    public final Status value;

    public ConnectionResolution(Status value) {
        this.value = value;
    }
}
