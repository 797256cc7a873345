// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.OnConnectionResultParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.setup.internal.OnConnectionResultParams;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/** Reads a OnConnectionResultParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnConnectionResultParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableRemoteDevice device = null;
        Status status = null;
        String connectionName = null;
        boolean success = false;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    device = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    status = (Status) ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 3:
                    connectionName = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    success = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    data = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnConnectionResultParams(device, status, connectionName, success, data);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnConnectionResultParams[size];
    }
}
