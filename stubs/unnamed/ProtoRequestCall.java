// Stand-in for the phenotype snapshot call of the Play services flag client (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Sends a flag request to the phenotype service (transaction = kind, carrying the request bytes
 * and a callback binder); the callback's transaction 1 brings a Status and the snapshot bytes,
 * which end the call's task.
 */
public final class ProtoRequestCall implements RemoteCall {
    private final ProtoFlagRequest request;
    private final int kind;

    public ProtoRequestCall(ProtoFlagRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void invoke(Object client, Object completionSource) {
        Animator2 source = (Animator2) completionSource;
        BinderProxy service = (BinderProxy) ((ServiceClient) client).getService();
        Parcel data = service.obtainParcel();
        data.writeStrongBinder(new SnapshotCallback(source));
        data.writeByteArray(request.toByteArray());
        service.transactOneway(kind, data);
    }

    /** Receives the snapshot bytes, or the failure, of one request. */
    private static final class SnapshotCallback extends BinderStub {
        private final Animator2 source;

        SnapshotCallback(Animator2 source) {
            super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
            this.source = source;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply) {
            if (code != 1) {
                return false;
            }
            Status status = (Status) ParcelCodecs.readTypedObject(data, Status.CREATOR);
            byte[] snapshot = data.createByteArray();
            ParcelCodecs.checkFullyRead(data);
            if (status != null && status.isSuccess()) {
                source.trySetResult(snapshot);
            } else {
                source.trySetException(new StatusException(status != null ? status : Status.c));
            }
            return true;
        }
    }
}
