// Stand-in for the Play services Nearby creator of DctDeviceDataElement (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.v3.dct.DctDeviceDataElement;

/** Reads a DctDeviceDataElement back: type from field 1, value from field 2. */
public final class DctDeviceDataElementCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int type = 0;
        byte[] value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    value = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new DctDeviceDataElement(type, value);
    }

    @Override
    public Object[] newArray(int size) {
        return new DctDeviceDataElement[size];
    }
}
