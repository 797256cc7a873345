// Stand-in for the Play services SafeParcel reader's parse exception (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;

/** Thrown when a SafeParcel object does not match the layout its header announced. */
public class ParcelParseException extends RuntimeException {

    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
