// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Reads a ParcelableWifiNetwork back by the field ids its writeToParcel uses; other ids are skipped. */
public final class ParcelableWifiNetworkCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String ssid = null;
        int type = 0;
        int strength = 0;
        boolean secured = false;
        int frequency = 0;
        boolean hidden = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    ssid = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    strength = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    secured = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    frequency = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    hidden = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableWifiNetwork(ssid, type, strength, secured, frequency, hidden);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableWifiNetwork[size];
    }
}
