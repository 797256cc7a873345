// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableProductId;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;

/** Reads a ParcelableTargetScanFilter back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableTargetScanFilterCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableProductId[] productIds = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    productIds = (ParcelableProductId[]) ParcelReader.createTypedArray(parcel, header, ParcelableProductId.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableTargetScanFilter(productIds);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableTargetScanFilter[size];
    }
}
