// Stand-in for the protobuf contrib-android Parcelable creator (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

/** Parcelable.Creator selected by kind; kind 10 reads a ProtoParsers parcel (length, then the message bytes). */
public final class ProtoCreator implements Parcelable.Creator {
    private final int kind;

    public ProtoCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 10) {
            throw new IllegalStateException("Unknown creator kind " + kind);
        }
        byte[] bytes = new byte[parcel.readInt()];
        parcel.readByteArray(bytes);
        return new ProtoParsers$InternalDontUse(bytes, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ProtoParsers$InternalDontUse[size];
    }
}
