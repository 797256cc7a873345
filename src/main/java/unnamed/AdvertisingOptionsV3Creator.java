/*
 * Rebuilds the v3 AdvertisingOptions, a different class from the one in the base connection
 * package, from a Parcel of tagged fields. The loop reads an int header per field, dispatches on
 * its field id to a ParcelReader call, and stores the value in a local that otherwise keeps its
 * default. Ids 1 to 16 are known, and any other id goes to skipUnknownField. After the loop,
 * ensureAtEnd is called with the end from validateObjectHeader, and the locals are passed to the
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.v3.AdvertisingOptions;
import com.google.android.gms.nearby.connection.v3.AnalyticOptions;
import com.google.android.gms.nearby.connection.v3.SafeParcelableDataElements;
import com.google.android.gms.nearby.connection.v3.UwbOptions;

public final class AdvertisingOptionsV3Creator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // With no fields present, the result gets a null strategy, field2 and field3 true, field4
        // false, null int arrays and zero for field7 and field8.
        Strategy strategy = null;
        boolean field2 = true;
        boolean field3 = true;
        boolean field4 = false;
        int[] field5 = null;
        int[] field6 = null;
        int field7 = 0;
        int field8 = 0;
        // Fields 9, 10, 13 and 16 are nested parcelables. Each is read through its own class's
        // CREATOR, cast, and left null when absent.
        AnalyticOptions analyticOptions = null;
        UwbOptions uwbOptions = null;
        boolean field11 = true;
        boolean field12 = true;
        ParcelUuid parcelUuid = null;
        boolean field14 = true;
        // Field 15 is the only String field and stays null when the parcel omits id 15.
        String field15 = null;
        SafeParcelableDataElements safeParcelableDataElements = null;
        // If the read position is already at or past end, no field is read and only defaults are
        // used.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    strategy = (Strategy) ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                    break;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    analyticOptions = (AnalyticOptions) ParcelReader.createParcelable(parcel, header, AnalyticOptions.CREATOR);
                    break;
                case 10:
                    uwbOptions = (UwbOptions) ParcelReader.createParcelable(parcel, header, UwbOptions.CREATOR);
                    break;
                case 11:
                    field11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    parcelUuid = (ParcelUuid) ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                    break;
                case 14:
                    field14 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.createString(parcel, header);
                    break;
                case 16:
                    safeParcelableDataElements = (SafeParcelableDataElements) ParcelReader.createParcelable(parcel, header, SafeParcelableDataElements.CREATOR);
                    break;
                // An unknown id leaves every local untouched and is handed to skipUnknownField
                // with its header.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order matches field ids 1 to 16. A field sent twice contributes only the value
        // read last.
        return new AdvertisingOptions(strategy, field2, field3, field4, field5, field6, field7, field8, analyticOptions, uwbOptions, field11, field12, parcelUuid, field14, field15, safeParcelableDataElements);
    }

    /**
     * Returns a v3 AdvertisingOptions array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new AdvertisingOptions[i];
    }
}
