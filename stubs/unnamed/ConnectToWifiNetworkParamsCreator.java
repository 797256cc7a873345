// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.ConnectToWifiNetworkParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Reads a ConnectToWifiNetworkParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ConnectToWifiNetworkParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableRemoteDevice remoteDevice = null;
        IBinder statusCallbackBinder = null;
        ParcelableWifiNetwork wifiNetwork = null;
        String password = null;
        IBinder connectionCallbackBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    remoteDevice = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                case 2:
                    statusCallbackBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    wifiNetwork = (ParcelableWifiNetwork) ParcelReader.createParcelable(parcel, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 4:
                    password = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    connectionCallbackBinder = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectToWifiNetworkParams(remoteDevice, statusCallbackBinder, wifiNetwork, password, connectionCallbackBinder);
    }

    @Override
    public Object[] newArray(int size) {
        return new ConnectToWifiNetworkParams[size];
    }
}
