// Stand-in for Play services' GmsClient (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

/** A service-bound client whose calls use the service interface it made on connecting. */
public abstract class ServiceClient extends ConnectClient {

    protected ServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
    }

    /** The connected service's interface; throws IllegalStateException when not connected. */
    public IInterface getService() {
        return currentService();
    }
}
