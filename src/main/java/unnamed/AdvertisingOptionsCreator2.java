/*
 * Rebuilds an AdvertisingOptions object from a parcel in the safe-parcelable layout. A header read
 * first gives the position where this object ends. Tagged fields are then read one by one until
 * that position. Each field's header int carries an id, and the id decides which local gets
 * overwritten. Fields that are not in the parcel keep the defaults set before the loop. Once the
 * loop confirms it stopped exactly at the end, all 39 values are passed by position to the
 * AdvertisingOptions constructor, and newArray supplies the typed array that the Parcelable
 * contract needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.UwbSenderInfo;
import com.google.android.gms.nearby.connection.v3.SafeParcelableDataElements;
import com.google.android.gms.nearby.internal.connection.AdvertisingOptions;

public final class AdvertisingOptionsCreator2 implements Parcelable.Creator {

    /**
     * Declared to return Object because the class implements the raw Creator interface, but the
     * value is always an AdvertisingOptions built from the fields read below.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's fields stop. The loop
        // reads only up to it, so any data that follows this object in the parcel is left for the
        // caller.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Locals are named after the safe-parcelable field id they are read from.
        Strategy strategy = null;
        // Defaults matter because absent fields keep them. Ids 2–5, 9–11, 21, 23, 26, 29, 32–34
        // and 39 default to true, so leaving them out turns the option on. Every other field
        // defaults to false, zero or null.
        boolean flag2 = true;
        boolean flag3 = true;
        boolean flag4 = true;
        boolean flag5 = true;
        byte[] bytes6 = null;
        boolean flag7 = false;
        ParcelUuid parcelUuid = null;
        boolean flag9 = true;
        boolean flag10 = true;
        boolean flag11 = true;
        boolean flag12 = false;
        boolean flag13 = false;
        boolean flag14 = false;
        int int15 = 0;
        int int16 = 0;
        byte[] bytes17 = null;
        long long18 = 0;
        UwbSenderInfo[] uwbSenderInfoArr = null;
        boolean flag20 = false;
        boolean flag21 = true;
        boolean flag22 = false;
        boolean flag23 = true;
        int[] ints24 = null;
        int[] ints25 = null;
        boolean flag26 = true;
        int int27 = 0;
        byte[] bytes28 = null;
        boolean flag29 = true;
        int int30 = 0;
        boolean flag31 = false;
        boolean flag32 = true;
        boolean flag33 = true;
        boolean flag34 = true;
        long long35 = 0;
        String str = null;
        SafeParcelableDataElements safeParcelableDataElements = null;
        boolean flag38 = false;
        boolean flag39 = true;
        // Fields may arrive in any order. A repeated id simply overwrites the earlier value, so
        // the last occurrence wins.
        while (parcel.dataPosition() < end) {
            // Each read call below receives this same header so it can find the extent of the
            // field's payload. getFieldId pulls only the id out of it for the switch.
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // Nested objects are rebuilt with their own CREATOR, so their layout is
                    // decoded by their own classes rather than here.
                    strategy = (Strategy) ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                    break;
                case 2:
                    flag2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    flag3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    bytes6 = ParcelReader.createByteArray(parcel, header);
                    break;
                case 7:
                    flag7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    parcelUuid = (ParcelUuid) ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                    break;
                case 9:
                    flag9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flag10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    flag11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    flag12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    flag13 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    flag14 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    int15 = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    int16 = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    bytes17 = ParcelReader.createByteArray(parcel, header);
                    break;
                case 18:
                    long18 = ParcelReader.readLong(parcel, header);
                    break;
                case 19:
                    // The array elements are rebuilt with UwbSenderInfo.CREATOR, and the result is
                    // cast to the element type the constructor takes.
                    uwbSenderInfoArr = (UwbSenderInfo[]) ParcelReader.createTypedArray(parcel, header, UwbSenderInfo.CREATOR);
                    break;
                case 20:
                    flag20 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 21:
                    flag21 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 22:
                    flag22 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    flag23 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 24:
                    // Ids 24 and 25 are separate int arrays. Each one stays null unless its field
                    // is present.
                    ints24 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 25:
                    ints25 = ParcelReader.createIntArray(parcel, header);
                    break;
                case 26:
                    flag26 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 27:
                    int27 = ParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    bytes28 = ParcelReader.createByteArray(parcel, header);
                    break;
                case 29:
                    flag29 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 30:
                    int30 = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    flag31 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 32:
                    flag32 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 33:
                    flag33 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 34:
                    flag34 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    long35 = ParcelReader.readLong(parcel, header);
                    break;
                case 36:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 37:
                    // This nested element uses the same safe-parcelable reader through its own
                    // CREATOR.
                    safeParcelableDataElements = (SafeParcelableDataElements) ParcelReader.createParcelable(parcel, header, SafeParcelableDataElements.CREATOR);
                    break;
                case 38:
                    flag38 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    flag39 = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped instead of rejected, so a parcel that carries fields
                    // this reader does not handle still decodes. The header is what lets the
                    // reader step past the payload.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that the loop stopped exactly at end. This catches a field whose size ran past
        // the object, which would otherwise leave the options built from misaligned data.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match field ids 1 through 39. Swapping two arguments of the same
        // type, such as any of the many booleans, would still compile but would silently exchange
        // two options.
        return new AdvertisingOptions(strategy, flag2, flag3, flag4, flag5, bytes6, flag7, parcelUuid, flag9, flag10, flag11, flag12, flag13, flag14, int15, int16, bytes17, long18, uwbSenderInfoArr, flag20, flag21, flag22, flag23, ints24, ints25, flag26, int27, bytes28, flag29, int30, flag31, flag32, flag33, flag34, long35, str, safeParcelableDataElements, flag38, flag39);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, typed as AdvertisingOptions so it can hold the objects
        // createFromParcel produces.
        return new AdvertisingOptions[i];
    }
}
