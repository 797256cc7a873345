// Stand-in for the IStatusCallback binder stub (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/** Receives IStatusCallback calls and passes them to a local callback. */
public final class StatusCallbackStub extends BinderStub implements StatusCallback {
    private final StatusCallback callback;

    public StatusCallbackStub(StatusCallback callback) {
        super(DESCRIPTOR);
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
        ParcelCodecs.checkFullyRead(data);
        onStatus(status);
        return true;
    }

    @Override
    public void onComplete() {
        callback.onComplete();
    }

    /** A successful Status completes the callback; any other fails it. */
    @Override
    public void onStatus(Status status) {
        if (status.isSuccess()) {
            callback.onComplete();
        } else {
            callback.onStatus(status);
        }
    }
}
