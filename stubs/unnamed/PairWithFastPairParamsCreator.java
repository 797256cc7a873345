// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.fastpair.internal.PairWithFastPairParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.fastpair.internal.PairWithFastPairParams;
import com.google.android.gms.nearby.setup.fastpair.internal.ParcelableKeyBasedPairingKey;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/** Reads a PairWithFastPairParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class PairWithFastPairParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableRemoteDevice device = null;
        IBinder statusCallback = null;
        ParcelableKeyBasedPairingKey pairingKey = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    device = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    pairingKey = (ParcelableKeyBasedPairingKey) ParcelReader.createParcelable(parcel, header, ParcelableKeyBasedPairingKey.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new PairWithFastPairParams(device, statusCallback, pairingKey);
    }

    @Override
    public Object[] newArray(int size) {
        return new PairWithFastPairParams[size];
    }
}
