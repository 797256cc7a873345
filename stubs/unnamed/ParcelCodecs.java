// Stand-in for the AIDL-generated parcel codec helpers (outside library, not rebuilt here).
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads the typed Parcelable arguments of binder calls. */
public final class ParcelCodecs {

    /** Read by callers before using the binder proxies; it carries no value. */
    public static final int INIT_MARKER = 0;

    private ParcelCodecs() {
    }

    /** Writes a typed object: 0 for null, or 1 followed by the object. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads an object written by {@link #writeParcelable}. */
    public static Object createParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return createParcelable(parcel, creator);
    }

    /** Fails when the arguments of a call were not all read. */
    public static void checkFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
