/*
 * Rebuilds an AdvertisingOptions from a Parcel laid out as a run of tagged fields.
 * createFromParcel gets an end position from ParcelReader.validateObjectHeader. It then reads an
 * int header for each field, takes the field id from it, and lets the matching case read the value
 * through ParcelReader into a local. Each local starts at a default, so a field missing from the
 * parcel reaches the constructor with that default, and a field sent twice keeps its later value.
 * After the loop, ensureAtEnd is called with the same end, and the 37 locals go to the constructor
 * in field id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.UwbSenderInfo;

/**
 * The raw Parcelable.Creator makes createFromParcel return Object and newArray return Object[], so
 * callers see AdvertisingOptions only after a cast.
 */
public final class AdvertisingOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value returned here bounds the field loop below and is passed again to ensureAtEnd
        // once the loop stops.
        int end = ParcelReader.validateObjectHeader(parcel);
        // These are the defaults for fields the parcel omits. For example, a parcel holding only
        // field 2 set to false yields a null strategy, field2 false, field3 to field5 true, field7
        // false and field15 0.
        Strategy strategy = null;
        boolean field2 = true;
        boolean field3 = true;
        boolean field4 = true;
        boolean field5 = true;
        byte[] field6 = null;
        boolean field7 = false;
        ParcelUuid parcelUuid = null;
        boolean field9 = true;
        boolean field10 = true;
        boolean field11 = true;
        boolean field12 = false;
        boolean field13 = false;
        boolean field14 = false;
        int field15 = 0;
        int field16 = 0;
        byte[] field17 = null;
        long field18 = 0;
        UwbSenderInfo[] uwbSenderInfos = null;
        boolean field20 = false;
        boolean field21 = true;
        boolean field22 = false;
        boolean field23 = true;
        int[] field24 = null;
        int[] field25 = null;
        boolean field26 = true;
        int field27 = 0;
        byte[] field28 = null;
        boolean field29 = true;
        int field30 = 0;
        boolean field31 = false;
        boolean field32 = true;
        boolean field33 = true;
        boolean field34 = true;
        long field35 = 0;
        boolean field36 = false;
        boolean field37 = true;
        // If the read position already equals or exceeds end, no field is read and the options are
        // built from the defaults alone.
        while (parcel.dataPosition() < end) {
            // Each field begins with an int header. Each reader call below gets the whole header,
            // not only the id that getFieldId extracts from it.
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // Field 1 is read through Strategy.CREATOR. The result is cast, so a creator
                    // returning another type would throw ClassCastException here.
                    strategy = (Strategy) ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                    // This continue jumps to the next loop test. Nothing follows the switch inside
                    // the loop, so it acts as break does in the other creators.
                    continue;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 5:
                    field5 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 6:
                    field6 = ParcelReader.createByteArray(parcel, header);
                    continue;
                case 7:
                    field7 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 8:
                    parcelUuid = (ParcelUuid) ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                    continue;
                case 9:
                    field9 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    field11 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 12:
                    field12 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 13:
                    field13 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 14:
                    field14 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 15:
                    field15 = ParcelReader.readInt(parcel, header);
                    continue;
                case 16:
                    field16 = ParcelReader.readInt(parcel, header);
                    continue;
                case 17:
                    field17 = ParcelReader.createByteArray(parcel, header);
                    continue;
                case 18:
                    field18 = ParcelReader.readLong(parcel, header);
                    continue;
                case 19:
                    // Field 19 is a typed array built with UwbSenderInfo.CREATOR and cast to
                    // UwbSenderInfo[]. It stays null when the parcel has no field 19.
                    uwbSenderInfos = (UwbSenderInfo[]) ParcelReader.createTypedArray(parcel, header, UwbSenderInfo.CREATOR);
                    continue;
                case 20:
                    field20 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 21:
                    field21 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 22:
                    field22 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 23:
                    field23 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 24:
                    field24 = ParcelReader.createIntArray(parcel, header);
                    continue;
                case 25:
                    field25 = ParcelReader.createIntArray(parcel, header);
                    continue;
                case 26:
                    field26 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 27:
                    field27 = ParcelReader.readInt(parcel, header);
                    continue;
                case 28:
                    field28 = ParcelReader.createByteArray(parcel, header);
                    continue;
                case 29:
                    field29 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 30:
                    field30 = ParcelReader.readInt(parcel, header);
                    continue;
                case 31:
                    field31 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 32:
                    field32 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 33:
                    field33 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 34:
                    field34 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 35:
                    field35 = ParcelReader.readLong(parcel, header);
                    continue;
                case 36:
                    field36 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 37:
                    field37 = ParcelReader.readBoolean(parcel, header);
                    continue;
                // Ids outside 1 to 37 go to skipUnknownField rather than into any local, so such
                // fields leave every constructor argument unchanged.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order, from strategy as id 1 to field37 as id 37. Most of them
        // are booleans, so reordering locals here would swap values without any compile error.
        return new AdvertisingOptions(strategy, field2, field3, field4, field5, field6, field7, parcelUuid, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, uwbSenderInfos, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33, field34, field35, field36, field37);
    }

    /**
     * Returns an AdvertisingOptions array of length i with every slot null. A negative i throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        return new AdvertisingOptions[i];
    }
}
