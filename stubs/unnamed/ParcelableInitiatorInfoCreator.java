// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;

/** Reads a ParcelableInitiatorInfo back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableInitiatorInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    name = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInitiatorInfo(name);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableInitiatorInfo[size];
    }
}
