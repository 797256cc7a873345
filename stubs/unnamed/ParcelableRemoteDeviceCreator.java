// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/** Reads a ParcelableRemoteDevice back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableRemoteDeviceCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        byte[] extraData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    extraData = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRemoteDevice(name, extraData);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableRemoteDevice[size];
    }
}
