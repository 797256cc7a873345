// Stand-in for the Play services Nearby IResultListener binder stub (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Receives a call's Status (transaction 1). Kind 0 ends a task (an Animator2): success with the
 * Status, failure with a StatusException. Kind 1 hands the Status to a listener held in a
 * ListenerHolder, which takes it as a SuccessListener.
 */
public final class ResultStub extends BinderStub implements ResultListener {
    private final Object target;
    private final int kind;

    public ResultStub(Object target, int kind) {
        super("com.google.android.gms.nearby.internal.connection.IResultListener");
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
        ParcelCodecs.checkFullyRead(data);
        if (this.kind == 0) {
            Animator2 source = (Animator2) this.target;
            if (status.isSuccess()) {
                source.trySetResult(status);
            } else {
                source.trySetException(new StatusException(status));
            }
        } else {
            ((ListenerHolder) this.target).dispatch(listener -> ((SuccessListener) listener).onSuccess(status));
        }
        return true;
    }
}
