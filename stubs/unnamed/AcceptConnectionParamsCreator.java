// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.AcceptConnectionParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.AcceptConnectionParams;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

/** Reads a AcceptConnectionParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class AcceptConnectionParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder statusCallback = null;
        ParcelableRemoteDevice device = null;
        IBinder payloadCallback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    device = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 3:
                    payloadCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AcceptConnectionParams(statusCallback, device, payloadCallback);
    }

    @Override
    public Object[] newArray(int size) {
        return new AcceptConnectionParams[size];
    }
}
