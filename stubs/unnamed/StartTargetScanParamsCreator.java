// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.StartTargetScanParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.ParcelableTargetScanFilter;
import com.google.android.gms.nearby.setup.internal.StartTargetScanParams;

/** Reads a StartTargetScanParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class StartTargetScanParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder statusCallback = null;
        ParcelableTargetScanFilter scanFilter = null;
        IBinder scanCallback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    scanFilter = (ParcelableTargetScanFilter) ParcelReader.createParcelable(parcel, header, ParcelableTargetScanFilter.CREATOR);
                    break;
                case 3:
                    scanCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StartTargetScanParams(statusCallback, scanFilter, scanCallback);
    }

    @Override
    public Object[] newArray(int size) {
        return new StartTargetScanParams[size];
    }
}
