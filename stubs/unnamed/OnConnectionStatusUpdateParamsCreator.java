// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.OnConnectionStatusUpdateParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

/** Reads a OnConnectionStatusUpdateParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnConnectionStatusUpdateParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableWifiNetwork wifiNetwork = null;
        ParcelableWifiNetworkConnectionStatusUpdate statusUpdate = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    wifiNetwork = (ParcelableWifiNetwork) ParcelReader.createParcelable(parcel, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 2:
                    statusUpdate = (ParcelableWifiNetworkConnectionStatusUpdate) ParcelReader.createParcelable(parcel, header, ParcelableWifiNetworkConnectionStatusUpdate.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnConnectionStatusUpdateParams(wifiNetwork, statusUpdate);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnConnectionStatusUpdateParams[size];
    }
}
