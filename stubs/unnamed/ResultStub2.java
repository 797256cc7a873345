// Stand-in for the Play services Nearby string result listener binder stub (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Receives a call's Status and its string value (transaction 1). Kind 0 ends a task (an
 * Animator2): success with the value, failure with a StatusException. Other kinds hand the value
 * of a successful call to a listener held in a ListenerHolder, which takes it as a
 * SuccessListener.
 */
public final class ResultStub2 extends BinderStub {
    private final Object target;
    private final int kind;

    public ResultStub2(Object target, int kind) {
        super("com.google.android.gms.nearby.internal.connection.IStringResultListener");
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
        String value = data.readString();
        ParcelCodecs.checkFullyRead(data);
        if (this.kind == 0) {
            Animator2 source = (Animator2) this.target;
            if (status.isSuccess()) {
                source.trySetResult(value);
            } else {
                source.trySetException(new StatusException(status));
            }
        } else if (status.isSuccess()) {
            ((ListenerHolder) this.target).dispatch(listener -> ((SuccessListener) listener).onSuccess(value));
        }
        return true;
    }
}
