/*
 * Rebuilds a ConnectionOptions from a Parcel laid out as tagged fields. The object header gives
 * the end position, and the loop reads one header at a time until the data position reaches that
 * end. Each field's id selects both the typed reader and the local variable that receives the
 * value. The twenty-six values then go to the constructor in field-id order, from 1 to 26. Any
 * field the parcel lacks keeps the default assigned before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.internal.connection.ConnectionOptions;

public final class ConnectionOptionsCreator2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Defaults for missing fields: flags 2 through 8 and flags 11, 12, 22, 23 and 26 start true,
      // while flags 1, 10, 21 and 25 start false. The ints 13, 14 and 19 and the long 20 start at
      // 0. Both byte arrays, both int arrays, the strategy and the string stay null.
      boolean flag2 = true;
      boolean flag3 = true;
      boolean flag4 = true;
      boolean flag5 = true;
      boolean flag6 = true;
      boolean flag7 = true;
      boolean flag8 = true;
      boolean flag11 = true;
      boolean flag12 = true;
      boolean flag22 = true;
      boolean flag23 = true;
      boolean flag26 = true;
      boolean flag1 = false;
      boolean flag10 = false;
      int value13 = 0;
      int value14 = 0;
      int value19 = 0;
      boolean flag21 = false;
      boolean flag25 = false;
      byte[] bytes9 = null;
      int[] array15 = null;
      int[] array16 = null;
      byte[] bytes17 = null;
      Strategy strategy = null;
      String text24 = null;
      long value20 = 0L;

      while(parcel.dataPosition() < end) {
         // The header carries the field number, read through getFieldId, and is handed whole to
         // the reader for that field.
         int header = parcel.readInt();
         switch(ParcelReader.getFieldId(header)) {
         case 1:
            flag1 = ParcelReader.readBoolean(parcel, header);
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
            flag6 = ParcelReader.readBoolean(parcel, header);
            break;
         case 7:
            flag7 = ParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            flag8 = ParcelReader.readBoolean(parcel, header);
            break;
         case 9:
            bytes9 = ParcelReader.createByteArray(parcel, header);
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
            value13 = ParcelReader.readInt(parcel, header);
            break;
         case 14:
            value14 = ParcelReader.readInt(parcel, header);
            break;
         case 15:
            array15 = ParcelReader.createIntArray(parcel, header);
            break;
         case 16:
            array16 = ParcelReader.createIntArray(parcel, header);
            break;
         case 17:
            bytes17 = ParcelReader.createByteArray(parcel, header);
            break;
         case 18:
            // Here the Strategy is field 18, not field 1 as in ConnectionListeningOptions, so the
            // two layouts cannot share ids.
            strategy = (Strategy)ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
            break;
         case 19:
            value19 = ParcelReader.readInt(parcel, header);
            break;
         case 20:
            value20 = ParcelReader.readLong(parcel, header);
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
            text24 = ParcelReader.createString(parcel, header);
            break;
         case 25:
            flag25 = ParcelReader.readBoolean(parcel, header);
            break;
         case 26:
            flag26 = ParcelReader.readBoolean(parcel, header);
            break;
         default:
            // Any id other than 1 to 26 is passed to skipUnknownField and sets no variable.
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Runs with the end position from the header once the loop stops, before the object is
      // built.
      ParcelReader.ensureAtEnd(parcel, end);
      // The arguments follow field ids 1 to 26 exactly, so adding a field means adding a variable,
      // a case and a constructor position.
      return new ConnectionOptions(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8, bytes9, flag10, flag11, flag12, value13, value14, array15, array16, bytes17, strategy, value19, value20, flag21, flag22, flag23, text24, flag25, flag26);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null.
      return new ConnectionOptions[size];
   }
}
