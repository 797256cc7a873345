// Stand-in for the Play services status callback stub of a Nearby device-client call (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Receives the Status of a device-client call that registers a callback (transaction 1) and ends
 * the caller's task: success with the registered callback stub, failure with a StatusException.
 */
public final class ListenerStub extends BinderStub implements StatusCallback {
    private final Animator2 source;
    private final ResultStub2 callback;

    /** The api is the one the call was made through; the task is ended here, not through it. */
    public ListenerStub(GoogleApi api, Animator2 source, ResultStub2 callback) {
        super(DESCRIPTOR);
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
        ParcelCodecs.checkFullyRead(data);
        if (status.isSuccess()) {
            onComplete();
        } else {
            onStatus(status);
        }
        return true;
    }

    @Override
    public void onComplete() {
        this.source.trySetResult(this.callback);
    }

    @Override
    public void onStatus(Status status) {
        this.source.trySetException(new StatusException(status));
    }
}
