// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.ParcelableProductId (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableProductId;

/** Reads a ParcelableProductId back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableProductIdCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] idBytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    idBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableProductId(idBytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableProductId[size];
    }
}
