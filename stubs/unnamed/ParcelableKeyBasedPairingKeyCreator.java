// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.fastpair.internal.ParcelableKeyBasedPairingKey (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.fastpair.internal.ParcelableKeyBasedPairingKey;

/** Reads a ParcelableKeyBasedPairingKey back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableKeyBasedPairingKeyCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] primaryBytes = null;
        byte[] secondaryBytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    primaryBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                case 2:
                    secondaryBytes = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableKeyBasedPairingKey(primaryBytes, secondaryBytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableKeyBasedPairingKey[size];
    }
}
