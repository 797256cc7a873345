// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetworkConnectionStatusUpdate;

/** Reads a ParcelableWifiNetworkConnectionStatusUpdate back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableWifiNetworkConnectionStatusUpdateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean connected = false;
        String ssid = null;
        int status = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    connected = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    ssid = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    status = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableWifiNetworkConnectionStatusUpdate(connected, ssid, status);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableWifiNetworkConnectionStatusUpdate[size];
    }
}
