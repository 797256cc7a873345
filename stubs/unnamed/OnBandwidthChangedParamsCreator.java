// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.internal.connection.OnBandwidthChangedParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.internal.connection.OnBandwidthChangedParams;
import com.google.android.gms.nearby.presence.PresenceDevice;

/**
 * Reads an OnBandwidthChangedParams back by the field ids 1 to 17 its writeToParcel uses; the
 * DCT device (field 11) is the seventh constructor argument.
 */
public final class OnBandwidthChangedParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String endpointId = null;
        int bandwidth = 0;
        int previousBandwidth = 0;
        int newBandwidth = 0;
        PresenceDevice presenceDevice = null;
        ConnectionsDevice connectionsDevice = null;
        int mediumId = 0;
        int mediumType = 0;
        int reason = 0;
        int status = 0;
        DctDevice dctDevice = null;
        int cause = 0;
        int errorCode = 0;
        String endpointName = null;
        String serviceId = null;
        int timeoutMs = 0;
        int sequence = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    endpointId = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    bandwidth = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    previousBandwidth = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    newBandwidth = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    presenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                    break;
                case 6:
                    connectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                    break;
                case 7:
                    mediumId = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    mediumType = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    reason = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    status = ParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    dctDevice = (DctDevice) ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                    break;
                case 12:
                    cause = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    errorCode = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    endpointName = ParcelReader.createString(parcel, header);
                    break;
                case 15:
                    serviceId = ParcelReader.createString(parcel, header);
                    break;
                case 16:
                    timeoutMs = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    sequence = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnBandwidthChangedParams(endpointId, bandwidth, previousBandwidth, newBandwidth, presenceDevice, connectionsDevice, dctDevice, mediumId, mediumType, reason, status, cause, errorCode, endpointName, serviceId, timeoutMs, sequence);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnBandwidthChangedParams[size];
    }
}
