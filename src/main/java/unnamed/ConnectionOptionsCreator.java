/*
 * Rebuilds a ConnectionOptions from a Parcel of tagged fields. The loop runs up to the end from
 * validateObjectHeader, reading an int header per field. The header's field id picks a
 * ParcelReader call, and its value replaces that field's default. Unlike the other option
 * creators, Strategy sits at id 18 here, not id 1, so the first constructor argument is a boolean.
 * Unknown ids go to skipUnknownField, ensureAtEnd is called after the loop, and the 25 locals
 * reach the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.ConnectionOptions;
import com.google.android.gms.nearby.connection.Strategy;

public final class ConnectionOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // field1 defaults to false while field2 to field8 default to true. A parcel that carries
        // only id 1 as true therefore yields all of field1 to field8 true.
        boolean field1 = false;
        boolean field2 = true;
        boolean field3 = true;
        boolean field4 = true;
        boolean field5 = true;
        boolean field6 = true;
        boolean field7 = true;
        boolean field8 = true;
        // field9 and field17 are byte arrays and field15 and field16 are int arrays. All four stay
        // null unless their ids appear.
        byte[] field9 = null;
        boolean field10 = false;
        boolean field11 = true;
        boolean field12 = true;
        int field13 = 0;
        int field14 = 0;
        int[] field15 = null;
        int[] field16 = null;
        byte[] field17 = null;
        // Strategy defaults to null and is set only by field id 18.
        Strategy strategy = null;
        int field19 = 0;
        long field20 = 0;
        boolean field21 = false;
        boolean field22 = true;
        boolean field23 = true;
        // field24 is the last boolean defaulting to false. field25, id 25, defaults to true.
        boolean field24 = false;
        boolean field25 = true;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    field1 = ParcelReader.readBoolean(parcel, header);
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
                    field6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.createByteArray(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.createByteArray(parcel, header);
                    break;
                case 18:
                    // The Strategy is read through Strategy.CREATOR and cast. A parcel with only
                    // id 18 gives that strategy plus every other default.
                    strategy = (Strategy) ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                    break;
                case 19:
                    field19 = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    field20 = ParcelReader.readLong(parcel, header);
                    break;
                case 21:
                    field21 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 22:
                    field22 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    field23 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 24:
                    field24 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 25:
                    field25 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // An id outside 1 to 25 sets nothing and is passed to skipUnknownField.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The position of each argument equals its field id, so strategy is the eighteenth
        // argument.
        return new ConnectionOptions(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, strategy, field19, field20, field21, field22, field23, field24, field25);
    }

    /**
     * Returns a ConnectionOptions array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new ConnectionOptions[i];
    }
}
