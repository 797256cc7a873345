// Stand-in for the Play services Nearby creator of com.google.android.gms.nearby.setup.internal.StopTargetScanParams (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.setup.internal.StopTargetScanParams;

/** Reads a StopTargetScanParams back; it has no fields, so every id is skipped. */
public final class StopTargetScanParamsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StopTargetScanParams();
    }

    @Override
    public Object[] newArray(int size) {
        return new StopTargetScanParams[size];
    }
}
