/*
 * Rebuilds a ConnectionListeningOptions from a Parcel laid out as tagged fields. It first reads
 * the object header to get the end position, then reads one field at a time until that position,
 * storing each value by its field id. Finally it passes all sixteen values to the constructor in
 * field-id order. Any field missing from the parcel keeps the default set before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.internal.connection.ConnectionListeningOptions;

public final class ConnectionListeningOptionsCreator2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Defaults for missing fields: flags 2, 3, 8, 9, 14, 15 and 16 start true, flags 4, 7 and 12
      // start false, field 6 starts at 1, fields 10 and 13 at 0, and the strategy and both arrays
      // stay null.
      Strategy strategy = null;
      boolean flag2 = true;
      boolean flag3 = true;
      boolean flag4 = false;
      int[] array5 = null;
      int value6 = 1;
      boolean flag8 = true;
      boolean flag9 = true;
      long value10 = 0L;
      int[] array11 = null;
      boolean flag7 = false;
      boolean flag12 = false;
      int value13 = 0;
      boolean flag14 = true;
      boolean flag15 = true;
      boolean flag16 = true;

      while(parcel.dataPosition() < end) {
         // Each field begins with an int header; getFieldId picks the field number out of it, and
         // the whole header is passed on to the typed reader.
         int header = parcel.readInt();
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            // In this layout the Strategy is field 1, unlike ConnectionOptions, where it is field
            // 18.
            strategy = (Strategy)ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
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
            array5 = ParcelReader.createIntArray(parcel, header);
            break;
         case 6:
            value6 = ParcelReader.readInt(parcel, header);
            break;
         case 7:
            flag7 = ParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            flag8 = ParcelReader.readBoolean(parcel, header);
            break;
         case 9:
            flag9 = ParcelReader.readBoolean(parcel, header);
            break;
         case 10:
            value10 = ParcelReader.readLong(parcel, header);
            break;
         case 11:
            array11 = ParcelReader.createIntArray(parcel, header);
            break;
         case 12:
            flag12 = ParcelReader.readBoolean(parcel, header);
            break;
         case 13:
            value13 = ParcelReader.readInt(parcel, header);
            break;
         case 14:
            flag14 = ParcelReader.readBoolean(parcel, header);
            break;
         case 15:
            flag15 = ParcelReader.readBoolean(parcel, header);
            break;
         case 16:
            flag16 = ParcelReader.readBoolean(parcel, header);
            break;
         default:
            // Ids outside 1 to 16 go to skipUnknownField, so unexpected fields change no value.
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Runs after the loop with the end position taken from the header, before any object is
      // built.
      ParcelReader.ensureAtEnd(parcel, end);
      return new ConnectionListeningOptions(strategy, flag2, flag3, flag4, array5, value6, flag7, flag8, flag9, value10, array11, flag12, value13, flag14, flag15, flag16);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null.
      return new ConnectionListeningOptions[size];
   }
}
