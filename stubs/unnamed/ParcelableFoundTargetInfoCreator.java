// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo;

/** Reads a ParcelableFoundTargetInfo back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableFoundTargetInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableTargetInfo targetInfo = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    targetInfo = (ParcelableTargetInfo) ParcelReader.createParcelable(parcel, header, ParcelableTargetInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFoundTargetInfo(targetInfo);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableFoundTargetInfo[size];
    }
}
