// Stand-in for the Play services Nearby creator of ParcelByteArray (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;

/** Reads a ParcelByteArray back: field 1 holds the bytes, other ids are skipped. */
public final class ParcelByteArrayCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (ParcelReader.getFieldId(header) == 1) {
                bytes = ParcelReader.createByteArray(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelByteArray(bytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelByteArray[size];
    }
}
