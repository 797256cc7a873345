// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo;

/** Reads a ParcelableTargetInfo back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableTargetInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableProductId productId = null;
        ParcelableInstanceId instanceId = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    productId = (ParcelableProductId) ParcelReader.createParcelable(parcel, header, ParcelableProductId.CREATOR);
                    break;
                case 2:
                    instanceId = (ParcelableInstanceId) ParcelReader.createParcelable(parcel, header, ParcelableInstanceId.CREATOR);
                    break;
                case 3:
                    label = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableTargetInfo(productId, instanceId, label);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableTargetInfo[size];
    }
}
