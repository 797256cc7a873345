// Stand-in for the Play services Fast Pair IFastPairStatusCallback binder stub (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Receives the Status of the trigger-validator-connection call (transaction 1) and ends its task:
 * success with no value, failure with a StatusException.
 */
public final class ValidatorCallbackStub extends BinderStub {
    private final Animator2 source;

    public ValidatorCallbackStub(Animator2 source) {
        super("com.google.android.gms.nearby.fastpair.internal.IFastPairStatusCallback");
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
        ParcelCodecs.checkFullyRead(data);
        if (status.isSuccess()) {
            this.source.trySetResult(null);
        } else {
            this.source.trySetException(new StatusException(status));
        }
        return true;
    }
}
