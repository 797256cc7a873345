// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.OnTargetFoundParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnTargetFoundParams;
import com.google.android.gms.nearby.setup.internal.ParcelableFoundTargetInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/** Reads a OnTargetFoundParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnTargetFoundParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableRemoteDevice device = null;
        ParcelableFoundTargetInfo foundTargetInfo = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    device = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    foundTargetInfo = (ParcelableFoundTargetInfo) ParcelReader.createParcelable(parcel, header, ParcelableFoundTargetInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnTargetFoundParams(device, foundTargetInfo);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnTargetFoundParams[size];
    }
}
