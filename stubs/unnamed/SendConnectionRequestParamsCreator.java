// Stand-in for the Play services Nearby creator of SendConnectionRequestParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ConnectionOptions;
import com.google.android.gms.nearby.internal.connection.SendConnectionRequestParams;

/** Reads a SendConnectionRequestParams back by the field ids 1 to 6 its writeToParcel uses. */
public final class SendConnectionRequestParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder statusCallback = null;
        String name = null;
        String endpointId = null;
        byte[] endpointInfo = null;
        IBinder lifecycleListener = null;
        ConnectionOptions options = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    endpointId = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    endpointInfo = ParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    lifecycleListener = ParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    options = (ConnectionOptions) ParcelReader.createParcelable(parcel, header, ConnectionOptions.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SendConnectionRequestParams(statusCallback, name, endpointId, endpointInfo, lifecycleListener, options);
    }

    @Override
    public Object[] newArray(int size) {
        return new SendConnectionRequestParams[size];
    }
}
