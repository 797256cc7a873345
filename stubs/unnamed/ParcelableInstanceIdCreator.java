// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableInstanceId (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;

/** Reads a ParcelableInstanceId back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableInstanceIdCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] instanceIdBytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    instanceIdBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInstanceId(instanceIdBytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableInstanceId[size];
    }
}
