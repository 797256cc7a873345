// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.RejectConnectionParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.RejectConnectionParams;

/** Reads a RejectConnectionParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class RejectConnectionParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder statusCallback = null;
        ParcelableRemoteDevice remoteDevice = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    remoteDevice = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RejectConnectionParams(statusCallback, remoteDevice);
    }

    @Override
    public Object[] newArray(int size) {
        return new RejectConnectionParams[size];
    }
}
