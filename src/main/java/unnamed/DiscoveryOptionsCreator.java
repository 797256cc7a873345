/*
 * Rebuilds a DiscoveryOptions from a Parcel of tagged fields. validateObjectHeader gives the end
 * position. Each loop pass reads an int header and dispatches on its field id, storing the value
 * read by ParcelReader in a local that otherwise keeps its default. Id 7 has no local and is
 * skipped like any unknown id. ensureAtEnd is then called with that end, and 21 locals are passed
 * to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Strategy;

public final class DiscoveryOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Unlike the advertising creator, field2 defaults to false here. An empty parcel yields a
        // null strategy, field2 false, field3 and field4 true and field5 false.
        Strategy strategy = null;
        boolean field2 = false;
        boolean field3 = true;
        boolean field4 = true;
        boolean field5 = false;
        // There is no local for id 7, so the locals jump from parcelUuid (id 6) to field8.
        ParcelUuid parcelUuid = null;
        boolean field8 = true;
        boolean field9 = true;
        boolean field10 = true;
        boolean field11 = false;
        int field12 = 0;
        int field13 = 0;
        byte[] field14 = null;
        long field15 = 0;
        int[] field16 = null;
        boolean field17 = true;
        boolean field18 = false;
        boolean field19 = true;
        boolean field20 = true;
        int field21 = 0;
        boolean field22 = true;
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
                    field5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    parcelUuid = (ParcelUuid) ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                    break;
                // Case 7 shares the default body, so a field with id 7 is skipped just as an
                // unknown id is. The cases after it still match their own ids.
                case 7:
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.createByteArray(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.readLong(parcel, header);
                    break;
                case 16:
                    // field16 is the only int array and stays null when id 16 is absent.
                    field16 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    field19 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    field20 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 21:
                    // field21 is an int defaulting to 0, while field22 after it is a boolean
                    // defaulting to true.
                    field21 = ParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    field22 = ParcelReader.readBoolean(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 22 without id 7. For example, parcelUuid is the sixth
        // argument and field8 is the seventh.
        return new DiscoveryOptions(strategy, field2, field3, field4, field5, parcelUuid, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22);
    }

    /**
     * Returns a DiscoveryOptions array of length i with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new DiscoveryOptions[i];
    }
}
