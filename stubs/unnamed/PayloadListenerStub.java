// Stand-in for the Play services Nearby Connections IPayloadListener binder stub (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.nearby.internal.connection.OnPayloadReceivedParams;
import com.google.android.gms.nearby.internal.connection.OnPayloadTransferUpdateParams;
import com.google.android.gms.nearby.internal.connection.ParcelablePayload;

/**
 * Receives payloads (transaction 2) and transfer updates (transaction 3) for an accepted
 * connection and forwards them to the listener holder. A received ParcelablePayload is turned
 * back into a FilePayload: bytes (type 1, the whole array when it came in a separate wrapper),
 * a file (type 2) or a stream (type 3).
 */
public final class PayloadListenerStub extends BinderStub implements PayloadListener {
    private final ListenerHolder listener;

    /** The pump feeds outgoing streams only; incoming payloads need neither it nor the context. */
    public PayloadListenerStub(Context context, ListenerHolder listener, StreamPump pump) {
        super("com.google.android.gms.nearby.internal.connection.IPayloadListener");
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            OnPayloadReceivedParams params = (OnPayloadReceivedParams) ParcelCodecs.readTypedObject(data, OnPayloadReceivedParams.CREATOR);
            ParcelCodecs.checkFullyRead(data);
            this.listener.dispatch(new PayloadReceivedCallback(params, toFilePayload(params.payload)));
            return true;
        }
        if (code == 3) {
            OnPayloadTransferUpdateParams params = (OnPayloadTransferUpdateParams) ParcelCodecs.readTypedObject(data, OnPayloadTransferUpdateParams.CREATOR);
            ParcelCodecs.checkFullyRead(data);
            this.listener.dispatch(new PayloadTransferUpdateCallback(params));
            return true;
        }
        return false;
    }

    private static FilePayload toFilePayload(ParcelablePayload payload) {
        FilePayload result;
        switch (payload.b) {
            case 1:
                byte[] bytes = payload.k != null ? payload.k.a_2 : payload.c;
                result = new FilePayload(payload.a_2, 1, bytes, null, null);
                break;
            case 2:
                PayloadSource source = new PayloadSource(payload.e != null ? new java.io.File(payload.e) : null, payload.h, payload.d, payload.f, payload.l);
                result = new FilePayload(payload.a_2, 2, null, source, null);
                result.fileName = payload.m;
                result.parentFolder = payload.n;
                break;
            case 3:
                result = new FilePayload(payload.a_2, 3, null, null, new PayloadStream(payload.d));
                break;
            default:
                result = new FilePayload(payload.a_2, payload.b, null, null, null);
        }
        result.totalSize = payload.l;
        return result;
    }
}
