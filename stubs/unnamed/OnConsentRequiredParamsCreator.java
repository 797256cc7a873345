// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams (outside library, not rebuilt here).
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.wifi.internal.OnConsentRequiredParams;
import com.google.android.gms.nearby.setup.wifi.internal.ParcelableWifiNetwork;

/** Reads a OnConsentRequiredParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class OnConsentRequiredParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelableWifiNetwork wifiNetwork = null;
        PendingIntent consentIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    wifiNetwork = (ParcelableWifiNetwork) ParcelReader.createParcelable(parcel, header, ParcelableWifiNetwork.CREATOR);
                    break;
                case 2:
                    consentIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OnConsentRequiredParams(wifiNetwork, consentIntent);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnConsentRequiredParams[size];
    }
}
