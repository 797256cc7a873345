// Stand-in for the Play services Nearby ParcelablePayload builder setters (outside library, not rebuilt here).
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.nearby.internal.connection.ParcelablePayload;

/** Setters that fill an outgoing ParcelablePayload field by field. */
public final class PayloadWriter {
    private PayloadWriter() {
    }

    public static void setPayloadId(long payloadId, ParcelablePayload payload) {
        payload.a_2 = payloadId;
    }

    public static void setPayloadType(int payloadType, ParcelablePayload payload) {
        payload.b = payloadType;
    }

    public static void setBytes(byte[] bytes, ParcelablePayload payload) {
        payload.c = bytes;
    }

    public static void setFileDescriptor(ParcelFileDescriptor descriptor, ParcelablePayload payload) {
        payload.d = descriptor;
    }

    /** A transfer starts at offset 0, with the flag set and the size unknown (-1). */
    public static void setDefaults(ParcelablePayload payload) {
        payload.i = 0L;
        payload.j = true;
        payload.l = -1L;
    }

    public static void setTotalSize(long totalSize, ParcelablePayload payload) {
        payload.l = totalSize;
    }
}
