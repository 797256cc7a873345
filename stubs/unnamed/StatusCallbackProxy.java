// Stand-in for the IStatusCallback binder proxy (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/** Sends a Status to a remote IStatusCallback (transaction 1). */
public final class StatusCallbackProxy extends BinderProxy implements StatusCallback {
    public StatusCallbackProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void onComplete() {
        onStatus(Status.a_2);
    }

    @Override
    public void onStatus(Status status) {
        Parcel data = obtainParcel();
        ParcelCodecs.writeParcelable(data, status);
        transactOneway(1, data);
    }
}
