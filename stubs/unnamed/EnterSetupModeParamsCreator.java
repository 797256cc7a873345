// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.EnterSetupModeParams (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.EnterSetupModeParams;
import com.google.android.gms.nearby.setup.internal.ParcelableTargetInfo;

/** Reads a EnterSetupModeParams back by the field ids its writeToParcel uses; other ids are skipped. */
public final class EnterSetupModeParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder statusCallback = null;
        ParcelableTargetInfo targetInfo = null;
        IBinder targetConnectionCallback = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    statusCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    targetInfo = (ParcelableTargetInfo) ParcelReader.createParcelable(parcel, header, ParcelableTargetInfo.CREATOR);
                    break;
                case 3:
                    targetConnectionCallback = ParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EnterSetupModeParams(statusCallback, targetInfo, targetConnectionCallback);
    }

    @Override
    public Object[] newArray(int size) {
        return new EnterSetupModeParams[size];
    }
}
