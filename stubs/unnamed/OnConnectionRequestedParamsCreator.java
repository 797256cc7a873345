// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.OnConnectionRequestedParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionRequestedParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Reads a OnConnectionRequestedParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnConnectionRequestedParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableWifiNetwork wifiNetwork = null;
        ParcelableRemoteDevice remoteDevice = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    wifiNetwork = (ParcelableWifiNetwork) ParcelReader.createParcelable(parcel, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 2:
                    remoteDevice = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnConnectionRequestedParams(wifiNetwork, remoteDevice);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnConnectionRequestedParams[size];
    }
}
