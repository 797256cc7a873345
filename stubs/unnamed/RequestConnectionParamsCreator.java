// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.RequestConnectionParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.internal.RequestConnectionParams;

/** Reads a RequestConnectionParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class RequestConnectionParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder statusCallback = null;
        ParcelableRemoteDevice remoteDevice = null;
        IBinder payloadCallback = null;
        IBinder connectionCallback = null;
        ParcelableInitiatorInfo initiatorInfo = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    remoteDevice = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 3:
                    payloadCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    connectionCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    initiatorInfo = (ParcelableInitiatorInfo) ParcelReader.createParcelable(parcel, header, ParcelableInitiatorInfo.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RequestConnectionParams(statusCallback, remoteDevice, payloadCallback, connectionCallback, initiatorInfo);
    }

    @Override
    public Object[] newArray(int size) {
        return new RequestConnectionParams[size];
    }
}
