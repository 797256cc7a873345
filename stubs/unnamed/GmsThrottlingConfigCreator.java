// Stand-in for the Play services creator of the throttling config parcel (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.libs.throttling.GmsThrottlingConfig;
import com.google.android.gms.libs.throttling.ThrottlingPolicy;

/** Creator shared by several parcel types and picked by kind; kind 20 reads a GmsThrottlingConfig. */
public final class GmsThrottlingConfigCreator implements Parcelable.Creator {
    private final int kind;

    public GmsThrottlingConfigCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 20) {
            throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
        int end = ParcelReader.validateObjectHeader(parcel);
        ThrottlingPolicy policy = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (ParcelReader.getFieldId(header) == 1) {
                policy = ParcelReader.createParcelable(parcel, header, ThrottlingPolicy.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GmsThrottlingConfig(policy);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 20) {
            throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
        return new GmsThrottlingConfig[size];
    }
}
