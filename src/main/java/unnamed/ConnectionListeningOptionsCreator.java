/*
 * Rebuilds a ConnectionListeningOptions from a Parcel of tagged fields. An end position comes from
 * validateObjectHeader. Then each int header's field id selects a ParcelReader call whose value
 * overwrites a defaulted local. Ids 1 to 16 are known, and others are passed to skipUnknownField.
 * ensureAtEnd then gets the same end, and the locals go to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.ConnectionListeningOptions;
import com.google.android.gms.nearby.connection.Strategy;

public final class ConnectionListeningOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // An empty field list yields a null strategy, field2 and field3 true, field4 false and
        // field10 equal to 0.
        Strategy strategy = null;
        boolean field2 = true;
        boolean field3 = true;
        boolean field4 = false;
        int[] field5 = null;
        // field6 is the one int whose default is 1 rather than 0. A parcel without id 6 produces
        // 1, while a parcel that writes 0 produces 0.
        int field6 = 1;
        boolean field7 = false;
        boolean field8 = true;
        boolean field9 = true;
        long field10 = 0;
        int[] field11 = null;
        boolean field12 = false;
        int field13 = 0;
        boolean field14 = true;
        boolean field15 = true;
        boolean field16 = true;
        // The loop stops once the read position reaches end. A field repeated inside that range
        // keeps its last value.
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
                    field6 = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readLong(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unrecognised ids reach skipUnknownField and set no local.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments run in field id order from strategy (id 1) to field16 (id 16).
        return new ConnectionListeningOptions(strategy, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16);
    }

    /**
     * Returns a ConnectionListeningOptions array of length i with every slot null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new ConnectionListeningOptions[i];
    }
}
