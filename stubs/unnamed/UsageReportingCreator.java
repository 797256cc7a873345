// Stand-in for the Play services creator of the usage-reporting parcels (outside library, not rebuilt here).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.usagereporting.ConsentInformation;
import com.google.android.gms.usagereporting.ConsentInformation$AccountConsentInformation;
import com.google.android.gms.usagereporting.ElCapitanOptions;
import com.google.android.gms.usagereporting.SafetyOptions;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

import java.util.List;

/**
 * Creator shared by five parcel types, picked by kind: 16 AccountConsentInformation, 17
 * ConsentInformation, 18 ElCapitanOptions, 19 SafetyOptions, 20 UsageReportingOptInOptions.
 */
public final class UsageReportingCreator implements Parcelable.Creator {
    private final int kind;

    public UsageReportingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String string1 = null;
        String string6 = null;
        byte[] bytes2 = null;
        List<String> strings3 = null;
        List<ConsentInformation$AccountConsentInformation> consents1 = null;
        List<Integer> integers4 = null;
        boolean flag2 = false;
        boolean flag3 = false;
        boolean flag7 = false;
        int int2 = 0;
        int int3 = 0;
        int int4 = 0;
        int int5 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = ParcelReader.getFieldId(header);
            if (kind == 16 && id == 1) {
                string1 = ParcelReader.createString(parcel, header);
            } else if (kind == 16 && id == 2) {
                bytes2 = ParcelReader.createByteArray(parcel, header);
            } else if (kind == 16 && id == 3) {
                strings3 = ParcelReader.createStringList(parcel, header);
            } else if (kind == 17 && id == 1) {
                consents1 = ParcelReader.createTypedList(parcel, header, ConsentInformation$AccountConsentInformation.CREATOR);
            } else if ((kind == 17 || kind == 19) && id == 2 || kind == 18 && id == 2) {
                flag2 = ParcelReader.readBoolean(parcel, header);
            } else if ((kind == 17 || kind == 19) && id == 3) {
                flag3 = ParcelReader.readBoolean(parcel, header);
            } else if (kind == 18 && id == 3) {
                int3 = ParcelReader.readInt(parcel, header);
            } else if (kind == 19 && id == 4) {
                int4 = ParcelReader.readInt(parcel, header);
            } else if (kind == 20 && id == 2) {
                int2 = ParcelReader.readInt(parcel, header);
            } else if (kind == 20 && id == 3) {
                flag3 = ParcelReader.readBoolean(parcel, header);
            } else if (kind == 20 && id == 4) {
                integers4 = ParcelReader.createIntegerList(parcel, header);
            } else if (kind == 20 && id == 5) {
                int5 = ParcelReader.readInt(parcel, header);
            } else if (kind == 20 && id == 6) {
                string6 = ParcelReader.createString(parcel, header);
            } else if (kind == 20 && id == 7) {
                flag7 = ParcelReader.readBoolean(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 16:
                return new ConsentInformation$AccountConsentInformation(string1, bytes2, strings3);
            case 17:
                return new ConsentInformation(consents1, flag2, flag3);
            case 18:
                return new ElCapitanOptions(flag2, int3);
            case 19:
                return new SafetyOptions(flag2, flag3, int4);
            default:
                return new UsageReportingOptInOptions(int2, flag3, integers4, int5, string6, flag7);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 16:
                return new ConsentInformation$AccountConsentInformation[size];
            case 17:
                return new ConsentInformation[size];
            case 18:
                return new ElCapitanOptions[size];
            case 19:
                return new SafetyOptions[size];
            default:
                return new UsageReportingOptInOptions[size];
        }
    }
}
