// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.OnPayloadReceivedParams;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/** Reads a OnPayloadReceivedParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnPayloadReceivedParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableRemoteDevice device = null;
        byte[] payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    device = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    payload = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnPayloadReceivedParams(device, payload);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnPayloadReceivedParams[size];
    }
}
