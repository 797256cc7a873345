// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.OnNetworksFoundParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.OnNetworksFoundParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Reads a OnNetworksFoundParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnNetworksFoundParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableWifiNetwork[] networks = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    networks = (ParcelableWifiNetwork[]) ParcelReader.createTypedArray(parcel, header, ParcelableWifiNetwork.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnNetworksFoundParams(networks);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnNetworksFoundParams[size];
    }
}
