// Stand-in for the Play services Nearby presence device service client (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

/** Client bound to the Nearby presence device service, reached through a DeviceServiceProxy. */
public final class DeviceClient extends ServiceClient {
    public DeviceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Sends a device request: the request stub, the callback stub that receives the devices and
     * the stub that ends the caller's task, as three binders in that order.
     */
    public void dispatch(ResultStub2 request, ResultStub2 callback, ListenerStub listener) {
        DeviceServiceProxy service = (DeviceServiceProxy) getService();
        Parcel data = service.obtainParcel();
        data.writeStrongBinder(request);
        data.writeStrongBinder(callback);
        data.writeStrongBinder(listener);
        service.transact(1, data);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.nearby.presence.service.START";
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new DeviceServiceProxy(binder);
    }
}
