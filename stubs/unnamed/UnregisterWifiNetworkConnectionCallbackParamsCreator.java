// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.UnregisterWifiNetworkConnectionCallbackParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;
import com.google.android.gms.nearby.setup.wifi.internal.UnregisterWifiNetworkConnectionCallbackParams;

/** Reads a UnregisterWifiNetworkConnectionCallbackParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class UnregisterWifiNetworkConnectionCallbackParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableRemoteDevice remoteDevice = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    remoteDevice = (ParcelableRemoteDevice) ParcelReader.createParcelable(parcel, header, ParcelableRemoteDevice.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new UnregisterWifiNetworkConnectionCallbackParams(remoteDevice);
    }

    @Override
    public Object[] newArray(int size) {
        return new UnregisterWifiNetworkConnectionCallbackParams[size];
    }
}
