/*
 * Turns a Parcel back into one of twenty parameter or message objects, with the choice fixed by
 * the integer passed to the constructor. Each type code has its own block in createFromParcel, and
 * every block works the same way. It gets the end position of the object, reads an int header for
 * each field, and dispatches on the field id taken from that header. Known fields go into locals
 * and unknown ones are skipped. It then checks that reading stopped exactly at the end and passes
 * the locals to the target constructor. newArray uses the same type-to-class mapping to build
 * typed arrays.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.SettingOptions;
import com.google.android.gms.nearby.internal.connection.AdvertisingOptions;
import com.google.android.gms.nearby.internal.connection.ConnectionListeningOptions;
import com.google.android.gms.nearby.internal.connection.ConnectionOptions;
import com.google.android.gms.nearby.internal.connection.DiscoveryOptions;
import com.google.android.gms.nearby.internal.connection.SetDownloadsDirectoryParams;
import com.google.android.gms.nearby.internal.connection.StartAdvertisingParams;
import com.google.android.gms.nearby.internal.connection.StartAdvertisingParamsV3;
import com.google.android.gms.nearby.internal.connection.StartDiscoveryParams;
import com.google.android.gms.nearby.internal.connection.StartDiscoveryParamsV3;
import com.google.android.gms.nearby.internal.connection.StartListeningParams;
import com.google.android.gms.nearby.internal.connection.StartListeningParamsV3;
import com.google.android.gms.nearby.internal.connection.StopAdvertisingParams;
import com.google.android.gms.nearby.internal.connection.StopAllEndpointsParams;
import com.google.android.gms.nearby.internal.connection.StopDiscoveryParams;
import com.google.android.gms.nearby.internal.connection.StopListeningParams;
import com.google.android.gms.nearby.internal.connection.StringParams;
import com.google.android.gms.nearby.internal.connection.UnregisterDeviceProviderParams;
import com.google.android.gms.nearby.internal.connection.UpdateAdvertisingOptionsParams;
import com.google.android.gms.nearby.internal.connection.UpdateAdvertisingOptionsParamsV3;
import com.google.android.gms.nearby.internal.connection.UpdateConnectionOptionsParams;
import com.google.android.gms.nearby.internal.connection.UpdateConnectionSettingParams;
import com.google.android.gms.nearby.internal.connection.UpdateDiscoveryOptionsParams;
import com.google.android.gms.nearby.internal.connection.UpdateDiscoveryOptionsParamsV3;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageFilter;
import com.google.android.gms.nearby.messages.ble.BleFilter;
import com.google.android.gms.nearby.messages.devices.NearbyDevice;
import com.google.android.gms.nearby.messages.devices.NearbyDeviceFilter;
import com.google.android.gms.nearby.messages.internal.MessageType;
import com.google.android.gms.nearby.presence.PresenceDevice;

/**
 * One Parcelable.Creator class serves many target classes, so a single instance is only correct
 * for the class matching its type code. Codes 0 to 19 each select a named class. Any other value,
 * including negative ones, falls through to MessageFilter in both createFromParcel and newArray.
 */
public final class ParamsCreator2 implements Parcelable.Creator {

    /**
     * The type code is stored once and cannot change afterwards. A creator built with 3 will
     * always produce StartDiscoveryParams and StartDiscoveryParams arrays.
     */
    public ParamsCreator2(int i) {
        type = i;
    }

    /**
     * Reads exactly one object starting at the parcel's current position and leaves the position
     * just past it. Callers that read several objects in a row depend on that. Within every block,
     * a field id that appears twice simply overwrites the earlier local, so the last occurrence
     * wins. A field that never appears keeps its initial null, 0, 0L or false and is passed to the
     * constructor that way.
     */
    public final Object createFromParcel(Parcel parcel)
    {
        // The switch runs on a local copy of the final field. Codes 0 to 19 each return from
        // inside their own case, so only unmatched codes reach the MessageFilter code after the
        // switch.
        int i = type;
        // Declared outside the switch, but only the MessageFilter path after the switch assigns or
        // reads it. If field 3 is absent there, the filter is built with false.
        boolean boolValue = false;
        switch(i)
        {
        // Ten possible fields. Three binder fields (1, 2, 7), three strings (3, 4, 9), a long (5),
        // a parcelable AdvertisingOptions (6) and a byte array (8). The constructor takes them in
        // field-id order, except that the byte array from field 8 goes before the string from
        // field 9 after the binder from field 7, which matches id order here too.
        case 0: // '\0'
        {
            // The returned value is used as an absolute parcel position. The loop below keeps
            // reading headers until dataPosition reaches it, and ensureAtEnd compares against it
            // afterwards.
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder1 = null;
            Object binder2 = null;
            Object string1 = null;
            Object string2 = null;
            // Zero is what the constructor receives when field 5 is missing from the parcel.
            long longValue = 0L;
            Object options = null;
            byte bytes[] = null;
            Object binder3 = null;
            Object string3 = null;
            // The loop condition is checked before each header, so an object whose end equals the
            // current position yields a StartAdvertisingParams with all nulls and a zero long.
            while(parcel.dataPosition() < end) 
            {
                // Each field begins with this int header. getFieldId extracts the id used for
                // dispatch, and the same header is handed to the typed reader so it can consume
                // that field's payload.
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                // Ids the block does not know, such as ones added by a newer writer, are passed
                // over instead of failing. That lets the loop continue to the next header.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder1 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    binder2 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 3: // '\003'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 4: // '\004'
                    string2 = ParcelReader.createString(parcel, header);
                    break;

                case 5: // '\005'
                    longValue = ParcelReader.readLong(parcel, header);
                    break;

                case 6: // '\006'
                    // The nested object is rebuilt through AdvertisingOptions.CREATOR, so its
                    // layout is handled by that class's own creator, not by this method.
                    options = ParcelReader.createParcelable(parcel, header, AdvertisingOptions.CREATOR);
                    break;

                case 7: // '\007'
                    binder3 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 8: // '\b'
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;

                case 9: // '\t'
                    string3 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            // Runs after the loop exits at or past end. If a field's payload carried the position
            // beyond the declared end, this is the point where that mismatch is checked.
            ParcelReader.ensureAtEnd(parcel, end);
            // The binder and string locals were declared as Object, so they are cast here to the
            // constructor's parameter types. A missing field reaches the constructor as null.
            return new StartAdvertisingParams(binder1, ((IBinder) (binder2)), ((String) (string1)), ((String) (string2)), longValue, (AdvertisingOptions)options, ((IBinder) (binder3)), bytes, ((String) (string3)));
        }

        // Two fields: a binder in field 1 and a string in field 2. Any other ids are skipped.
        case 1: // '\001'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder = null;
            Object string1 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // With an empty object, both arguments are null.
            return new SetDownloadsDirectoryParams(binder, ((String) (string1)));
        }

        // Same field set as code 0 but renumbered and shorter: a binder at field 1, a string at 2,
        // options at 3, a second binder at 4, bytes at 5 and a string at 6. The long and one of
        // the binders of code 0 are absent.
        case 2: // '\002'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder1 = null;
            Object string1 = null;
            Object options = null;
            IBinder binder2 = null;
            byte bytes[] = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder1 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    // Uses the v3 AdvertisingOptions creator, written fully qualified because the
                    // imported AdvertisingOptions name is already taken by the internal connection
                    // class used in codes 0 and 13.
                    options = ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.connection.v3.AdvertisingOptions.CREATOR);
                    break;

                case 4: // '\004'
                    binder2 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 5: // '\005'
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;

                case 6: // '\006'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Arguments are passed in field-id order 1 through 6.
            return new StartAdvertisingParamsV3(binder1, ((String) (string1)), (com.google.android.gms.nearby.connection.v3.AdvertisingOptions)options, binder2, bytes, ((String) (string2)));
        }

        // Discovery counterpart of code 0. Binders sit at fields 1, 2 and 6, strings at 3 and 7, a
        // long at 4 and DiscoveryOptions at 5. There is no byte array field.
        case 3: // '\003'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder1 = null;
            Object binder2 = null;
            Object string1 = null;
            long longValue = 0L;
            Object options = null;
            Object binder3 = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder1 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    binder2 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 3: // '\003'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 4: // '\004'
                    longValue = ParcelReader.readLong(parcel, header);
                    break;

                case 5: // '\005'
                    options = ParcelReader.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
                    break;

                case 6: // '\006'
                    binder3 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 7: // '\007'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // If field 4 is absent, the long argument is 0L from its initializer.
            return new StartDiscoveryParams(binder1, ((IBinder) (binder2)), ((String) (string1)), longValue, (DiscoveryOptions)options, ((IBinder) (binder3)), ((String) (string2)));
        }

        // Five fields: binder 1, string 2, v3 DiscoveryOptions 3, binder 4 and string 5. The v3
        // class is named fully qualified, for the same reason as in code 2.
        case 4: // '\004'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder1 = null;
            Object string1 = null;
            Object options = null;
            IBinder binder2 = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder1 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    options = ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.connection.v3.DiscoveryOptions.CREATOR);
                    break;

                case 4: // '\004'
                    binder2 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 5: // '\005'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new StartDiscoveryParamsV3(binder1, ((String) (string1)), (com.google.android.gms.nearby.connection.v3.DiscoveryOptions)options, binder2, ((String) (string2)));
        }

        // Six fields, with binders at 1, 4 and 5, strings at 2 and 6, and
        // ConnectionListeningOptions at 3. The field layout is identical to code 6, which differs
        // only in the options creator.
        case 5: // '\005'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder1 = null;
            Object string1 = null;
            Object options = null;
            Object binder2 = null;
            IBinder binder3 = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder1 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    // This is the only field in this block whose decoding is delegated to another
                    // class's creator.
                    options = ParcelReader.createParcelable(parcel, header, ConnectionListeningOptions.CREATOR);
                    break;

                case 4: // '\004'
                    binder2 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 5: // '\005'
                    binder3 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 6: // '\006'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow field ids 1 through 6 in order.
            return new StartListeningParams(binder1, ((String) (string1)), (ConnectionListeningOptions)options, ((IBinder) (binder2)), binder3, ((String) (string2)));
        }

        // Layout matches code 5 field for field, but field 3 is decoded with the v3
        // ConnectionListeningOptions creator and the result is a StartListeningParamsV3.
        case 6: // '\006'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder1 = null;
            Object string1 = null;
            Object options = null;
            Object binder2 = null;
            IBinder binder3 = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder1 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    options = ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.connection.v3.ConnectionListeningOptions.CREATOR);
                    break;

                case 4: // '\004'
                    binder2 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 5: // '\005'
                    binder3 = ParcelReader.readIBinder(parcel, header);
                    break;

                case 6: // '\006'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Field 3 is cast to the fully qualified v3 options type that was used to read it.
            return new StartListeningParamsV3(binder1, ((String) (string1)), (com.google.android.gms.nearby.connection.v3.ConnectionListeningOptions)options, ((IBinder) (binder2)), binder3, ((String) (string2)));
        }

        // Only field 1, a binder, is read. The do-while with an early break is equivalent to the
        // while loops used in the other blocks.
        case 7: // '\007'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Object binder = null;
            // The loop ends only through the break, when the position reaches end. Each pass
            // either reads field 1 or skips one unknown field.
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                // Any id other than 1 is skipped, so a parcel carrying only unknown fields gives a
                // StopAdvertisingParams built with a null binder.
                if(ParcelReader.getFieldId(header) != 1)
                    ParcelReader.skipUnknownField(parcel, header);
                else
                    binder = ParcelReader.readIBinder(parcel, header);
            } while(true);
            ParcelReader.ensureAtEnd(parcel, end);
            return new StopAdvertisingParams(((IBinder) (binder)));
        }

        // No field is read into a value. Every header is skipped until end is reached.
        case 8: // '\b'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                // Each pass consumes one whole field through skipUnknownField, which is what moves
                // the position forward toward end.
                ParcelReader.skipUnknownField(parcel, header);
            } while(true);
            ParcelReader.ensureAtEnd(parcel, end);
            // The argument is the constant 0 regardless of parcel content, since nothing read from
            // the parcel is kept.
            return new StopAllEndpointsParams(0);
        }

        // Same single-binder shape as code 7, producing StopDiscoveryParams instead.
        case 9: // '\t'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Object binder = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                if(ParcelReader.getFieldId(header) != 1)
                    ParcelReader.skipUnknownField(parcel, header);
                else
                    binder = ParcelReader.readIBinder(parcel, header);
            } while(true);
            ParcelReader.ensureAtEnd(parcel, end);
            return new StopDiscoveryParams(((IBinder) (binder)));
        }

        // Like code 8, every field is skipped and nothing from the parcel reaches the result.
        case 10: // '\n'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                ParcelReader.skipUnknownField(parcel, header);
            } while(true);
            ParcelReader.ensureAtEnd(parcel, end);
            // Built with the constant 0, as StopAllEndpointsParams is in code 8.
            return new StopListeningParams(0);
        }

        // A single string at field 1. If it is absent, StringParams receives null.
        case 11: // '\013'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Object string1 = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                if(ParcelReader.getFieldId(header) != 1)
                    ParcelReader.skipUnknownField(parcel, header);
                else
                    string1 = ParcelReader.createString(parcel, header);
            } while(true);
            ParcelReader.ensureAtEnd(parcel, end);
            return new StringParams(((String) (string1)));
        }

        // Single binder at field 1, in the same loop shape as codes 7 and 9.
        case 12: // '\f'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Object binder = null;
            do
            {
                if(parcel.dataPosition() >= end)
                    break;
                int header = parcel.readInt();
                if(ParcelReader.getFieldId(header) != 1)
                    ParcelReader.skipUnknownField(parcel, header);
                else
                    binder = ParcelReader.readIBinder(parcel, header);
            } while(true);
            ParcelReader.ensureAtEnd(parcel, end);
            return new UnregisterDeviceProviderParams(((IBinder) (binder)));
        }

        // Fields: binder 1, string 2, AdvertisingOptions 3, bytes 4 and string 5. This uses the
        // same options creator as code 0, in the shorter layout of code 2 without the extra
        // binder.
        case 13: // '\r'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder = null;
            Object string1 = null;
            Object options = null;
            byte bytes[] = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    options = ParcelReader.createParcelable(parcel, header, AdvertisingOptions.CREATOR);
                    break;

                case 4: // '\004'
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;

                case 5: // '\005'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new UpdateAdvertisingOptionsParams(binder, ((String) (string1)), (AdvertisingOptions)options, bytes, ((String) (string2)));
        }

        // Layout identical to code 13, with field 3 read through the v3 AdvertisingOptions
        // creator.
        case 14: // '\016'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder = null;
            Object string1 = null;
            Object options = null;
            byte bytes[] = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    options = ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.connection.v3.AdvertisingOptions.CREATOR);
                    break;

                case 4: // '\004'
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;

                case 5: // '\005'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new UpdateAdvertisingOptionsParamsV3(binder, ((String) (string1)), (com.google.android.gms.nearby.connection.v3.AdvertisingOptions)options, bytes, ((String) (string2)));
        }

        // Six fields: binder 1, two strings at 2 and 3, ConnectionOptions at 4, an int at 5 and a
        // PresenceDevice at 6. The strings are declared as String directly, so only the binder and
        // the two parcelables need casts below.
        case 15: // '\017'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            // Stays 0 if field 5 is absent.
            int intValue = 0;
            Object binder = null;
            String string1 = null;
            String string2 = null;
            Object options = null;
            Object device = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    string2 = ParcelReader.createString(parcel, header);
                    break;

                case 4: // '\004'
                    options = ParcelReader.createParcelable(parcel, header, ConnectionOptions.CREATOR);
                    break;

                case 5: // '\005'
                    // The int is stored at field 5 but passed to the constructor after the
                    // options, in the same field-id order.
                    intValue = ParcelReader.readInt(parcel, header);
                    break;

                case 6: // '\006'
                    device = ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Argument order follows field ids 1 through 6.
            return new UpdateConnectionOptionsParams(((IBinder) (binder)), string1, string2, (ConnectionOptions)options, intValue, (PresenceDevice)device);
        }

        // Two fields: a binder at 1 and SettingOptions at 2.
        case 16: // '\020'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder = null;
            Object options = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    options = ParcelReader.createParcelable(parcel, header, SettingOptions.CREATOR);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new UpdateConnectionSettingParams(binder, (SettingOptions)options);
        }

        // Fields: binder 1, string 2, DiscoveryOptions 3 and string 4. It has the same options
        // creator as code 3, without the long or the extra binders.
        case 17: // '\021'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder = null;
            Object string1 = null;
            Object options = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    options = ParcelReader.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
                    break;

                case 4: // '\004'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new UpdateDiscoveryOptionsParams(binder, ((String) (string1)), (DiscoveryOptions)options, ((String) (string2)));
        }

        // Same four-field layout as code 17, reading field 3 with the v3 DiscoveryOptions creator.
        case 18: // '\022'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            IBinder binder = null;
            Object string1 = null;
            Object options = null;
            Object string2 = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1: // '\001'
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;

                case 2: // '\002'
                    string1 = ParcelReader.createString(parcel, header);
                    break;

                case 3: // '\003'
                    options = ParcelReader.createParcelable(parcel, header, com.google.android.gms.nearby.connection.v3.DiscoveryOptions.CREATOR);
                    break;

                case 4: // '\004'
                    string2 = ParcelReader.createString(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new UpdateDiscoveryOptionsParamsV3(binder, ((String) (string1)), (com.google.android.gms.nearby.connection.v3.DiscoveryOptions)options, ((String) (string2)));
        }

        // Besides fields 1 to 5, this block recognizes field id 1000 as an int, held in
        // versionCode. The result is a Message, not a params object.
        case 19: // '\023'
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            // Field 5 supplies this long. It stays 0L when absent.
            long longValue = 0L;
            int versionCode = 0;
            byte bytes[] = null;
            Object secondText = null;
            Object firstText = null;
            Object devices = null;
            while(parcel.dataPosition() < end) 
            {
                int header = parcel.readInt();
                switch(ParcelReader.getFieldId(header))
                {
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;

                // Id 1000 is matched like any other case label, so its position among the fields
                // in the parcel does not matter.
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 1: // '\001'
                    bytes = ParcelReader.createByteArray(parcel, header);
                    break;

                // Field 2 is held in secondText and field 3 in firstText. The constructor call
                // below passes firstText before secondText, so the string from field 3 is the
                // third argument and the one from field 2 is the fourth.
                case 2: // '\002'
                    secondText = ParcelReader.createString(parcel, header);
                    break;

                // See the note at field 2: this value goes to the constructor ahead of the field 2
                // string.
                case 3: // '\003'
                    firstText = ParcelReader.createString(parcel, header);
                    break;

                case 4: // '\004'
                    // Rebuilt element by element through NearbyDevice.CREATOR and kept as an
                    // array. It stays null if field 4 never appears.
                    devices = (NearbyDevice[])ParcelReader.createTypedArray(parcel, header, NearbyDevice.CREATOR);
                    break;

                case 5: // '\005'
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // With an empty object, the result is a Message with versionCode 0, null bytes, null
            // strings, a null device array and a zero long.
            return new Message(versionCode, bytes, ((String) (firstText)), ((String) (secondText)), (NearbyDevice[])devices, longValue);
        }
        }
        // Reached for every type code the switch did not match, so a creator built with 20 or with
        // -1 decodes a MessageFilter here.
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int intValue = 0;
        Object messageTypes = null;
        Object deviceFilters = null;
        Object bleFilters = null;
        // Like code 19, this layout uses id 1000 for an int versionCode, alongside fields 1 to 5.
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;

            case 1: // '\001'
                messageTypes = ParcelReader.createTypedList(parcel, header, MessageType.CREATOR);
                break;

            case 2: // '\002'
                deviceFilters = ParcelReader.createTypedList(parcel, header, NearbyDeviceFilter.CREATOR);
                break;

            case 3: // '\003'
                // Writes the method-level boolean, which starts as false.
                boolValue = ParcelReader.readBoolean(parcel, header);
                break;

            case 4: // '\004'
                bleFilters = ParcelReader.createTypedList(parcel, header, BleFilter.CREATOR);
                break;

            case 5: // '\005'
                intValue = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The three lists come from createTypedList with the MessageType, NearbyDeviceFilter and
        // BleFilter creators. Any list whose field is missing is passed as null.
        return new MessageFilter(versionCode, ((java.util.List) (messageTypes)), ((java.util.List) (deviceFilters)), boolValue, ((java.util.List) (bleFilters)), intValue);
    }

    /**
     * The size argument is passed straight to the array allocation. The element type follows the
     * same code-to-class table as createFromParcel, so the two methods must be kept in step when a
     * code is added or changed.
     */
    public final Object[] newArray(int i)
    {
        // Each case returns directly. There is no break or fall-through between cases.
        switch(type)
        {
        case 0: // '\0'
            return new StartAdvertisingParams[i];

        case 1: // '\001'
            return new SetDownloadsDirectoryParams[i];

        case 2: // '\002'
            return new StartAdvertisingParamsV3[i];

        case 3: // '\003'
            return new StartDiscoveryParams[i];

        case 4: // '\004'
            return new StartDiscoveryParamsV3[i];

        case 5: // '\005'
            return new StartListeningParams[i];

        case 6: // '\006'
            return new StartListeningParamsV3[i];

        case 7: // '\007'
            return new StopAdvertisingParams[i];

        case 8: // '\b'
            return new StopAllEndpointsParams[i];

        case 9: // '\t'
            return new StopDiscoveryParams[i];

        case 10: // '\n'
            return new StopListeningParams[i];

        case 11: // '\013'
            return new StringParams[i];

        case 12: // '\f'
            return new UnregisterDeviceProviderParams[i];

        case 13: // '\r'
            return new UpdateAdvertisingOptionsParams[i];

        case 14: // '\016'
            return new UpdateAdvertisingOptionsParamsV3[i];

        case 15: // '\017'
            return new UpdateConnectionOptionsParams[i];

        case 16: // '\020'
            return new UpdateConnectionSettingParams[i];

        case 17: // '\021'
            return new UpdateDiscoveryOptionsParams[i];

        case 18: // '\022'
            return new UpdateDiscoveryOptionsParamsV3[i];

        case 19: // '\023'
            return new Message[i];
        }
        // Any code outside 0 to 19 allocates MessageFilter arrays, matching the fallback in
        // createFromParcel.
        return new MessageFilter[i];
    }

    /**
     * The selector read by both createFromParcel and newArray. It is set only in the constructor.
     */
    private final int type;
}
