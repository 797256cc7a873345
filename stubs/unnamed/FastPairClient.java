// Stand-in for the Play services Nearby Fast Pair service client (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client bound to the Nearby Fast Pair service; calls run on it once connected and reach the
 * service through a NearbyFastPairServiceProxy.
 */
public final class FastPairClient extends ServiceClient {
    public FastPairClient(Context context) {
        super(context, Looper.getMainLooper(), null, null);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.nearby.fastpair.service.START";
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new NearbyFastPairServiceProxy(binder);
    }
}
