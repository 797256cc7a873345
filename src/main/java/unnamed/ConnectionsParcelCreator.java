/*
 * Builds Nearby connection and throttling value objects from a Parcel, choosing one of twenty-one
 * result types by the kind given to the constructor. createFromParcel first reads an object header
 * that gives the position where the object's fields end. It then loops over tagged fields until
 * the parcel position reaches that end, sends each field id to a local variable, and skips ids it
 * does not know. Locals start at per-type defaults, so fields that are absent keep them, and a
 * repeated id overwrites the earlier value. After the loop it calls ensureAtEnd with the same end
 * and passes the collected values to the type's constructor, while newArray mirrors the same
 * kind-to-type mapping.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.libs.throttling.ThrottlingLimits;
import com.google.android.gms.libs.throttling.ThrottlingOverride;
import com.google.android.gms.libs.throttling.ThrottlingPolicy;
import com.google.android.gms.libs.throttling.ThrottlingSelector;
import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.AppMetadata;
import com.google.android.gms.nearby.connection.BleConnectivityInfo;
import com.google.android.gms.nearby.connection.BluetoothConnectivityInfo;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.SettingOptions;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.UwbRangingData;
import com.google.android.gms.nearby.connection.UwbSenderInfo;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfo;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfoV2;
import com.google.android.gms.nearby.connection.v3.AnalyticOptions;
import com.google.android.gms.nearby.connection.v3.ConnectionListeningOptions;
import com.google.android.gms.nearby.connection.v3.ConnectionOptions;
import com.google.android.gms.nearby.connection.v3.DiscoveryOptions;
import com.google.android.gms.nearby.connection.v3.SafeParcelableDataElements;
import com.google.android.gms.nearby.connection.v3.UwbOptions;
import com.google.android.gms.nearby.connection.v3.dct.DctDeviceDataElement;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so both methods are typed as Object, and callers must
 * cast the results to the class that matches this instance's kind.
 */
public final class ConnectionsParcelCreator implements Parcelable.Creator
{
    // Selects which parcelable type this creator builds.
    private final int kind;

    /**
     * The kind is not range checked. Values 0 to 19 each have their own case, and any other value,
     * negative ones included, falls to the default branch, which builds
     * SafeParcelableDataElements.
     */
    public ConnectionsParcelCreator(final int kind)
    {
        this.kind = kind;
    }

    /**
     * Decodes one object of the type chosen by kind. Each branch follows the same pattern: set
     * defaults, read tagged fields until end, call ensureAtEnd, then construct. Nested objects are
     * decoded by calling another type's CREATOR on the same parcel, so one call can read several
     * levels of objects.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel)
    {
        // The header is consumed once, before the switch, and the returned end is the bound that
        // every branch's field loop checks against the parcel's data position.
        final int end = ParcelReader.readHeader(parcel);
        switch (this.kind)
        {
            // ThrottlingOverride. Field 1 is a nested ThrottlingSelector and field 2 a nested
            // ThrottlingLimits, each decoded by that type's own CREATOR. Either one stays null
            // when its field is absent.
            case 0:
            {
                ThrottlingSelector throttlingSelector = null;
                ThrottlingLimits throttlingLimits = null;
                // The loop condition compares the current position with end. If the position
                // already equals end, the body never runs and the object is built from the
                // defaults alone.
                while (parcel.dataPosition() < end)
                {
                    // Each field starts with an int header. getFieldId extracts the field number
                    // that selects the case, and the whole header is then passed to the chosen
                    // reader or to skipUnknownField.
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            // Ids that are not recognised are skipped rather than rejected, so a
                            // parcel carrying extra fields still decodes. The continue goes back
                            // to the position check.
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            throttlingSelector = (ThrottlingSelector)ParcelReader.createParcelable(parcel, header, ThrottlingSelector.CREATOR);
                            continue;
                        }

                        case 2:
                        {
                            throttlingLimits = (ThrottlingLimits)ParcelReader.createParcelable(parcel, header, ThrottlingLimits.CREATOR);
                            continue;
                        }
                    }
                }

                // This runs after the loop with the same end the loop used, and before the object
                // is constructed.
                ParcelReader.ensureAtEnd(parcel, end);
                return new ThrottlingOverride(throttlingSelector, throttlingLimits);
            }

            case 1:
            {
                // -1 is kept as the limit when field 1 is missing. For example, a parcel holding
                // only field 7 has that field skipped and yields ThrottlingLimits(-1).
                int limit = -1;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    // Types with a single field test the id with an if instead of a switch. Every
                    // matching field overwrites limit, so if id 1 appears twice, the second value
                    // is used.
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    limit = ParcelReader.readInt(parcel, header);
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new ThrottlingLimits(limit);
            }

            case 2:
            {
                // ThrottlingPolicy defaults: enabled is false, and limits and overrides are null,
                // when their fields are missing.
                boolean enabled = false;
                ThrottlingLimits throttlingLimits = null;
                ThrottlingOverride[] overrides = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            enabled = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            throttlingLimits = (ThrottlingLimits)ParcelReader.createParcelable(parcel, header, ThrottlingLimits.CREATOR);
                            continue;
                        }

                        case 3:
                        {
                            // Field 3 is an array whose elements are each decoded by
                            // ThrottlingOverride.CREATOR. A policy therefore nests overrides, and
                            // each override nests its own selector and limits.
                            overrides = (ThrottlingOverride[])ParcelReader.createTypedArray(parcel, header, ThrottlingOverride.CREATOR);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new ThrottlingPolicy(enabled, throttlingLimits, overrides);
            }

            case 3:
            {
                // ThrottlingSelector reads a string from id 1 and two ints from ids 2 and 3. Both
                // ints default to -1 when absent, and the string defaults to null.
                String name = null;
                int first = -1;
                int second = -1;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            name = ParcelReader.createString(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            first = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            second = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new ThrottlingSelector(name, first, second);
            }

            case 4:
            {
                // AppIdentifier carries a single string in field 1, left null if that field never
                // appears.
                String identifier = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    identifier = ParcelReader.createString(parcel, header);
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new AppIdentifier(identifier);
            }

            case 5:
            {
                // AppMetadata holds a raw ArrayList filled from field 1 as a typed list, each
                // element decoded by AppIdentifier.CREATOR. It stays null, not empty, when field 1
                // is absent.
                ArrayList list = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    list = ParcelReader.createTypedList(parcel, header, AppIdentifier.CREATOR);
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new AppMetadata(list);
            }

            case 6:
            {
                // BleConnectivityInfo has five byte-array fields, with ids 1 to 5 mapped in order
                // to the five constructor arguments. Any missing id leaves its argument null.
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                byte[] bytes4 = null;
                byte[] bytes5 = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            bytes1 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            bytes2 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            bytes3 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            bytes4 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 5:
                        {
                            bytes5 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new BleConnectivityInfo(bytes1, bytes2, bytes3, bytes4, bytes5);
            }

            case 7:
            {
                // BluetoothConnectivityInfo reads three byte arrays from ids 1 to 3, in
                // constructor order, each null if absent.
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            bytes1 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            bytes2 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            bytes3 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new BluetoothConnectivityInfo(bytes1, bytes2, bytes3);
            }

            case 8:
            {
                String name = null;
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                // ConnectionsDevice: id 1 is a string, ids 2 to 4 are byte arrays, and id 5 is an
                // int that defaults to 0.
                int type = 0;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            name = ParcelReader.createString(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            bytes1 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            bytes2 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            bytes3 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 5:
                        {
                            type = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionsDevice(name, bytes1, bytes2, bytes3, type);
            }

            case 9:
            {
                // PayloadTransferUpdate: ids 1, 3 and 4 are read as longs and id 2 as an int. All
                // four default to zero when missing.
                long payloadId = 0L;
                int status = 0;
                long totalBytes = 0L;
                long bytesTransferred = 0L;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            payloadId = ParcelReader.readLong(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            status = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            totalBytes = ParcelReader.readLong(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            bytesTransferred = ParcelReader.readLong(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new PayloadTransferUpdate(payloadId, status, totalBytes, bytesTransferred);
            }

            case 10:
            {
                // enabled defaults to true here, unlike ThrottlingPolicy's false. An empty
                // SettingOptions parcel therefore yields enabled true.
                boolean enabled = true;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    enabled = ParcelReader.readBoolean(parcel, header);
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new SettingOptions(enabled);
            }

            case 11:
            {
                // Strategy uses only ids 3 and 4. Ids 1 and 2, like any others, reach the default
                // case and are skipped, and both ints stay 0 if their fields are absent.
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            first = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            second = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new Strategy(first, second);
            }

            case 12:
            {
                // UwbRangingData reads three ints from ids 1 to 3 and a boolean from id 4.
                // Defaults are 0 and false.
                int first = 0;
                int second = 0;
                int third = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            first = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            second = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            third = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            flag = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new UwbRangingData(first, second, third, flag);
            }

            case 13:
            {
                // UwbSenderInfo: id 1 is a byte array, null if absent, and ids 2 and 3 are ints
                // that default to 0.
                byte[] address = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            address = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            first = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            second = ParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new UwbSenderInfo(address, first, second);
            }

            case 14:
            {
                // WifiLanConnectivityInfo reads four byte arrays from ids 1 to 4. The kind 15
                // branch parses the same layout but constructs WifiLanConnectivityInfoV2, so only
                // kind tells the two apart.
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                byte[] bytes4 = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            bytes1 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            bytes2 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            bytes3 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            bytes4 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new WifiLanConnectivityInfo(bytes1, bytes2, bytes3, bytes4);
            }

            case 15:
            {
                // The same four-byte-array layout as kind 14, built into the V2 class.
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                byte[] bytes4 = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            bytes1 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 2:
                        {
                            bytes2 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            bytes3 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            bytes4 = ParcelReader.createByteArray(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new WifiLanConnectivityInfoV2(bytes1, bytes2, bytes3, bytes4);
            }

            case 16:
            {
                // AnalyticOptions carries one long in field 1, which defaults to 0.
                long value = 0L;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    value = ParcelReader.readLong(parcel, header);
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new AnalyticOptions(value);
            }

            case 17:
            {
                // ConnectionListeningOptions has ten fields with ids 1 to 10. The four booleans
                // default to true, n27 defaults to 1, the other int to 0, and the object and array
                // fields to null. Field 1 nests a Strategy and field 10 nests an AnalyticOptions.
                Strategy strategy = null;
                int n23 = 0;
                boolean flag1 = true;
                boolean flag2 = true;
                boolean flag3 = true;
                boolean flag4 = true;
                int[] array2 = null;
                int[] array3 = null;
                int n27 = 1;
                AnalyticOptions analyticOptions = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            strategy = (Strategy)ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                            continue;
                        }

                        case 2:
                        {
                            n23 = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 5:
                        {
                            flag3 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 6:
                        {
                            flag4 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 7:
                        {
                            array2 = ParcelReader.createIntArray(parcel, header);
                            continue;
                        }

                        case 8:
                        {
                            array3 = ParcelReader.createIntArray(parcel, header);
                            continue;
                        }

                        case 9:
                        {
                            n27 = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 10:
                        {
                            analyticOptions = (AnalyticOptions)ParcelReader.createParcelable(parcel, header, AnalyticOptions.CREATOR);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field id order, from 1 to 10.
                return new ConnectionListeningOptions(strategy, n23, flag1, flag2, flag3, flag4, array2, array3, n27, analyticOptions);
            }

            case 18:
            {
                // ConnectionOptions has eleven fields with ids 1 to 11. Its three booleans default
                // to true, its ints to 0, and its arrays, nested objects and the id 11 string to
                // null.
                Strategy strategy = null;
                int n28 = 0;
                boolean flag1 = true;
                boolean flag2 = true;
                boolean flag3 = true;
                int n29 = 0;
                int n30 = 0;
                int[] array4 = null;
                int[] array5 = null;
                AnalyticOptions analyticOptions = null;
                String text = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            strategy = (Strategy)ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                            continue;
                        }

                        case 2:
                        {
                            n28 = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 5:
                        {
                            flag3 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 6:
                        {
                            n29 = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 7:
                        {
                            n30 = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 8:
                        {
                            array4 = ParcelReader.createIntArray(parcel, header);
                            continue;
                        }

                        case 9:
                        {
                            array5 = ParcelReader.createIntArray(parcel, header);
                            continue;
                        }

                        case 10:
                        {
                            analyticOptions = (AnalyticOptions)ParcelReader.createParcelable(parcel, header, AnalyticOptions.CREATOR);
                            continue;
                        }

                        case 11:
                        {
                            text = ParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments are again passed in field id order, from 1 to 11.
                return new ConnectionOptions(strategy, n28, flag1, flag2, flag3, n29, n30, array4, array5, analyticOptions, text);
            }

            case 19:
            {
                // DiscoveryOptions has nine fields. Strategy, AnalyticOptions, UwbOptions, the
                // platform ParcelUuid and SafeParcelableDataElements are each decoded by their own
                // CREATOR, and the two booleans at ids 6 and 7 default to true.
                Strategy strategy = null;
                int[] array6 = null;
                int n34 = 0;
                AnalyticOptions analyticOptions = null;
                UwbOptions uwbOptions = null;
                boolean flag1 = true;
                boolean flag2 = true;
                ParcelUuid parcelUuid = null;
                SafeParcelableDataElements safeParcelableDataElements = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                        default:
                        {
                            ParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }

                        case 1:
                        {
                            strategy = (Strategy)ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                            continue;
                        }

                        case 2:
                        {
                            array6 = ParcelReader.createIntArray(parcel, header);
                            continue;
                        }

                        case 3:
                        {
                            n34 = ParcelReader.readInt(parcel, header);
                            continue;
                        }

                        case 4:
                        {
                            analyticOptions = (AnalyticOptions)ParcelReader.createParcelable(parcel, header, AnalyticOptions.CREATOR);
                            continue;
                        }

                        case 5:
                        {
                            uwbOptions = (UwbOptions)ParcelReader.createParcelable(parcel, header, UwbOptions.CREATOR);
                            continue;
                        }

                        case 6:
                        {
                            flag1 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 7:
                        {
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            continue;
                        }

                        case 8:
                        {
                            parcelUuid = (ParcelUuid)ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                            continue;
                        }

                        case 9:
                        {
                            safeParcelableDataElements = (SafeParcelableDataElements)ParcelReader.createParcelable(parcel, header, SafeParcelableDataElements.CREATOR);
                            continue;
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new DiscoveryOptions(strategy, array6, n34, analyticOptions, uwbOptions, flag1, flag2, parcelUuid, safeParcelableDataElements);
            }

            // This branch is reached for any kind outside 0 to 19, not only for the next value in
            // the sequence.
            default:
            {
                ArrayList list = null;
                while (parcel.dataPosition() < end)
                {
                    final int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    // Field 1 is a typed list of DctDeviceDataElement. If the field is absent,
                    // null is passed to the constructor.
                    list = ParcelReader.createTypedList(parcel, header, DctDeviceDataElement.CREATOR);
                }

                ParcelReader.ensureAtEnd(parcel, end);
                return new SafeParcelableDataElements(list);
            }
        }
    }

    /**
     * Allocates an array of n null slots whose element class matches what createFromParcel builds
     * for the same kind. A negative n throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(final int n)
    {
        // This mapping must match createFromParcel case for case. If the element classes differ,
        // storing decoded objects into the returned array throws ArrayStoreException.
        switch (this.kind)
        {
            case 0:
            {
                return new ThrottlingOverride[n];
            }

            case 1:
            {
                return new ThrottlingLimits[n];
            }

            case 2:
            {
                return new ThrottlingPolicy[n];
            }

            case 3:
            {
                return new ThrottlingSelector[n];
            }

            case 4:
            {
                return new AppIdentifier[n];
            }

            case 5:
            {
                return new AppMetadata[n];
            }

            case 6:
            {
                return new BleConnectivityInfo[n];
            }

            case 7:
            {
                return new BluetoothConnectivityInfo[n];
            }

            case 8:
            {
                return new ConnectionsDevice[n];
            }

            case 9:
            {
                return new PayloadTransferUpdate[n];
            }

            case 10:
            {
                return new SettingOptions[n];
            }

            case 11:
            {
                return new Strategy[n];
            }

            case 12:
            {
                return new UwbRangingData[n];
            }

            case 13:
            {
                return new UwbSenderInfo[n];
            }

            case 14:
            {
                return new WifiLanConnectivityInfo[n];
            }

            case 15:
            {
                return new WifiLanConnectivityInfoV2[n];
            }

            case 16:
            {
                return new AnalyticOptions[n];
            }

            case 17:
            {
                return new ConnectionListeningOptions[n];
            }

            case 18:
            {
                return new ConnectionOptions[n];
            }

            case 19:
            {
                return new DiscoveryOptions[n];
            }

            // Like the default in createFromParcel, this branch covers every kind outside 0 to 19.
            default:
            {
                return new SafeParcelableDataElements[n];
            }
        }
    }
}
