/*
 * Rebuilds a DiscoveryOptions from a Parcel written as tagged fields. It reads the header to find
 * the end position, then loops over field headers, routing each by field id to the matching typed
 * reader and skipping ids it does not handle, including 7. At the end it checks the position and
 * passes all collected values to the DiscoveryOptions constructor in field-id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.v3.SafeParcelableDataElements;
import com.google.android.gms.nearby.internal.connection.DiscoveryOptions;

public final class DiscoveryOptionsCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the position where this object's fields end, and the loop below stops
        // there.
        int end = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults.
        Strategy strategy = null;
        long value15 = 0;
        byte[] byteArray = null;
        int[] intArray = null;
        SafeParcelableDataElements safeParcelableDataElements = null;
        ParcelUuid parcelUuid = null;
        int value12 = 0;
        int value13 = 0;
        int value21 = 0;
        boolean flag2 = false;
        // Fields 3, 4, 8, 9, 10, 17, 19, 20 and 23 default to true when absent; the other flags
        // default to false and the numbers to zero. For example, a parcel holding only field 2 set
        // to true yields flag2 true, flag3 true, flag5 false and a null strategy.
        boolean flag3 = true;
        boolean flag4 = true;
        boolean flag5 = false;
        boolean flag8 = true;
        boolean flag9 = true;
        boolean flag10 = true;
        boolean flag11 = false;
        boolean flag17 = true;
        boolean flag18 = false;
        boolean flag19 = true;
        boolean flag20 = true;
        boolean flag23 = true;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header int. Its field id picks the case, and the same int
            // goes to the reader along with the parcel.
            int readInt = parcel.readInt();
            // If an id appears twice, the later value overwrites the earlier one.
            switch (ParcelReader.getFieldId(readInt)) {
                case 1:
                    Strategy strategy2 = (Strategy) ParcelReader.readParcelable(parcel, readInt, Strategy.CREATOR);
                    strategy = strategy2;
                    break;
                case 2:
                    flag2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    flag3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    ParcelUuid parcelUuid2 = (ParcelUuid) ParcelReader.readParcelable(parcel, readInt, ParcelUuid.CREATOR);
                    parcelUuid = parcelUuid2;
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    flag9 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flag10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 11:
                    flag11 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 12:
                    value12 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 13:
                    value13 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    byteArray = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 15:
                    value15 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 16:
                    intArray = ParcelReader.readIntArray(parcel, readInt);
                    break;
                case 17:
                    flag17 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 18:
                    flag18 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    flag19 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 20:
                    flag20 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 21:
                    value21 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 22:
                    SafeParcelableDataElements safeParcelableDataElements2 = (SafeParcelableDataElements) ParcelReader.readParcelable(parcel, readInt, SafeParcelableDataElements.CREATOR);
                    safeParcelableDataElements = safeParcelableDataElements2;
                    break;
                case 23:
                    flag23 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown ids go to skipField instead of failing the read.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Runs once the loop passes end and before construction, using the end position from the
        // header.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order from 1 to 23, without 7. Most of them are booleans, so
        // reordering them would silently swap flags.
        return new DiscoveryOptions(strategy, flag2, flag3, flag4, flag5, parcelUuid, flag8, flag9, flag10, flag11, value12, value13, byteArray, value15, intArray, flag17, flag18, flag19, flag20, value21, safeParcelableDataElements, flag23);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length, typed as DiscoveryOptions, with every slot
        // null.
        return new DiscoveryOptions[i];
    }
}
