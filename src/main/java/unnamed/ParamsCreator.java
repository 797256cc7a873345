/*
 * Rebuilds connection params objects from a Parcel, and allocates arrays of them, for one of 21
 * params types picked by the int given at construction. createFromParcel reads an end bound from
 * the object header, then loops: it reads one int header per field, dispatches on its field id to
 * a typed ParcelReader call that fills a local, and builds the params object from those locals
 * once the position reaches the bound. Fields may come in any order. Absent fields keep null, zero
 * or false, a repeated id keeps its last value, and ids a branch does not handle go to
 * skipUnknownField. newArray maps the same kind values to matching array types, and both methods
 * send any kind outside 0 to 19 down the OnPayloadReceivedParams path.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.UwbRangingData;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.internal.connection.BytesParams;
import com.google.android.gms.nearby.internal.connection.CancelPayloadParams;
import com.google.android.gms.nearby.internal.connection.ClientDisconnectingParams;
import com.google.android.gms.nearby.internal.connection.ConnectivityInfoParams;
import com.google.android.gms.nearby.internal.connection.DeviceParams;
import com.google.android.gms.nearby.internal.connection.DisconnectFromEndpointParams;
import com.google.android.gms.nearby.internal.connection.EndpointIdRotationResultParams;
import com.google.android.gms.nearby.internal.connection.GetLocalEndpointIdParams;
import com.google.android.gms.nearby.internal.connection.InitiateBandwidthUpgradeParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionInitiatedParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionResponseParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionResultParams;
import com.google.android.gms.nearby.internal.connection.OnDisconnectedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointDistanceChangedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointFoundParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointIdRotatedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointIdRotationParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointLostParams;
import com.google.android.gms.nearby.internal.connection.OnInternetConnectionChangedParams;
import com.google.android.gms.nearby.internal.connection.OnPayloadReceivedParams;
import com.google.android.gms.nearby.internal.connection.ParcelablePayload;
import com.google.android.gms.nearby.presence.PresenceDevice;

/**
 * Each instance serves one params type, and the same instance both reads objects and sizes arrays,
 * so kind decides the element type for both methods.
 */
public final class ParamsCreator implements Parcelable.Creator
{
    // Selects which params type this creator reads and allocates.
    private final int kind;

    /**
     * Accepts any int without checking it. Values 0 to 19 pick a specific params type, and every
     * other value, such as 20 or -1, falls to the default branch of both switches and so produces
     * OnPayloadReceivedParams.
     */
    public ParamsCreator(int i)
    {
        kind = i;
    }

    /**
     * Reads one object of the type chosen by kind, starting at the parcel's current position.
     * Every branch follows the same steps: take the end bound from the header, read fields until
     * the position reaches it, call ensureAtEnd with that bound, then construct. The constructed
     * object is returned only if every ParcelReader call returns normally; an exception thrown by
     * any of them leaves the parcel position wherever that call stopped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The branch order here does not matter, because Java matches the case label and not its
        // position. The default branch is listed first but is chosen only when kind is not any of
        // 0 to 19.
        switch (kind) {
        // Fallback for every kind value without its own case. Its field ids are 1 for the endpoint
        // string, 2 for the payload, 3 for a boolean, 4 for an int and 5 to 7 for the presence,
        // connections and DCT devices.
        default:
            {
                // The returned int is the parcel position where this object's fields stop. The
                // loop below compares dataPosition against it, so it must be taken before any
                // field is read.
                int end = ParcelReader.validateObjectHeader(parcel);
                // These starting values are what the constructor receives for any field the parcel
                // leaves out. For example, a parcel carrying only field 1 yields a payload, flag,
                // number and all three devices of null, false, 0, null, null, null.
                boolean flag = false;
                int number = 0;
                String endpointId = null;
                ParcelablePayload payload = null;
                PresenceDevice presenceDevice = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                do
                {
                    // Checked before each header read. If the header's bound is at or before the
                    // current position, no field is read and the object gets only the defaults
                    // above.
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    // readInt moves the position past the header only. The field's body is left
                    // for the typed call chosen below, which receives the header so it can read
                    // that body.
                    int header = parcel.readInt();
                    // Dispatches on the id taken from the header, not on arrival order. A parcel
                    // with field 4 before field 1 fills the same locals as one with field 1 first.
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        // The cast is unchecked at compile time. The object's class comes from
                        // whatever ParcelablePayload.CREATOR returns for this field.
                        payload = (ParcelablePayload)ParcelReader.createParcelable(parcel, header, ParcelablePayload.CREATOR);
                        break;

                    case 3:
                        flag = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 4:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        presenceDevice = (PresenceDevice)ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                        break;

                    case 6:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 7:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;

                    // Unhandled ids, such as 8 or higher here, land in this branch.
                    default:
                        // readInt has already stepped past the header. This call is left to step
                        // over the body, otherwise the next pass would read body bytes as a
                        // header.
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                // Runs once the loop has stopped at or past end, with the same bound. The params
                // object below is built only if this call returns.
                ParcelReader.ensureAtEnd(parcel, end);
                // The argument order is endpoint, payload, flag, number and the three devices,
                // which here matches field ids 1 to 7 in sequence.
                return new OnPayloadReceivedParams(endpointId, payload, flag, number, presenceDevice, connectionsDevice, dctDevice);
            }

        // Reads up to 13 fields: three strings, two booleans, two ints, three byte arrays and
        // three devices. Id order differs from the constructor's argument order, so the mapping
        // below should be checked before fields are added or moved.
        case 9:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstNumber = 0;
                int secondNumber = 0;
                byte firstBytes[] = null;
                byte secondBytes[] = null;
                byte thirdBytes[] = null;
                PresenceDevice presenceDevice = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    case 1:
                        firstText = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        secondText = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        thirdText = ParcelReader.createString(parcel, header);
                        break;

                    case 4:
                        firstFlag = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 5:
                        firstBytes = ParcelReader.createByteArray(parcel, header);
                        break;

                    case 6:
                        secondBytes = ParcelReader.createByteArray(parcel, header);
                        break;

                    case 7:
                        thirdBytes = ParcelReader.createByteArray(parcel, header);
                        break;

                    // Id 8 is the second boolean, which sits among the byte arrays and ints rather
                    // than next to field 4.
                    case 8:
                        secondFlag = ParcelReader.readBoolean(parcel, header);
                        break;

                    case 9:
                        firstNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 10:
                        presenceDevice = (PresenceDevice)ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                        break;

                    case 11:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    // Id 12 is the second int. It is declared apart from id 9 and is passed as the
                    // last constructor argument.
                    case 12:
                        secondNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 13:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // Locals are passed in constructor order, not id order. For example, a parcel with
                // id 9 = 1, id 12 = 3 and id 8 = true gives firstNumber 1 in the ninth argument,
                // secondFlag true in the eighth and secondNumber 3 as the thirteenth, after
                // dctDevice.
                return new OnConnectionInitiatedParams(firstText, secondText, thirdText, firstFlag, firstBytes, secondBytes, thirdBytes, secondFlag, firstNumber, presenceDevice, connectionsDevice, dctDevice, secondNumber);
            }

        // The field layout is the same as case 5: string at 1, ints at 2 and 6, and presence,
        // connections and DCT devices at 3, 4 and 5. Only the built type differs.
        case 13:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                PresenceDevice presenceDevice = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                String endpointId = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        firstNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        presenceDevice = (PresenceDevice)ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                        break;

                    case 4:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 5:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;

                    case 6:
                        secondNumber = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // The int from id 6 goes last, after the three devices, even though the int from
                // id 2 goes second.
                return new OnDisconnectedParams(endpointId, firstNumber, presenceDevice, connectionsDevice, dctDevice, secondNumber);
            }

        // Reads a single byte array at id 1. Cases 3 and 1 read the same layout into other result
        // types.
        case 6:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte bytes[] = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    // An if/else does the job of a switch with one case. Any id other than 1 is
                    // skipped, and a repeated id 1 replaces the earlier array.
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else
                    {
                        bytes = ParcelReader.createByteArray(parcel, header);
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new EndpointIdRotationResultParams(bytes);
            }

        // Reads a binder at id 1 and a string at id 2, the same layout case 8 uses before its
        // extra int.
        case 17:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                IBinder binder = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        // The binder is read from the field body through ParcelReader, not through
                        // a separate parcel call, so its length is still governed by the header.
                        binder = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 2:
                        text = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // The binder comes first in the arguments, matching its id of 1, even though the
                // string local is declared first.
                return new OnEndpointIdRotationParams(binder, text);
            }

        // Reads a binder at id 1, a long at id 2 and an int at id 3, and passes them in that
        // order.
        case 0:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                long longValue = 0L;
                int number = 0;
                IBinder binder = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        binder = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 2:
                        // Id 2 is the only long in this creator, so it is the only field read with
                        // readLong.
                        longValue = ParcelReader.readLong(parcel, header);
                        break;

                    case 3:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new CancelPayloadParams(binder, longValue, number);
            }

        // The string locals are declared in reverse, but id 1 fills firstText and id 2 fills
        // secondText, and they are passed in that order.
        case 16:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String secondText = null;
                String firstText = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        firstText = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        secondText = ParcelReader.createString(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnEndpointIdRotatedParams(firstText, secondText);
            }

        // Reads one boolean at id 1. If the field is absent, the object is built with false.
        case 7:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else
                    {
                        // A later id 1 replaces an earlier value, since each pass simply reassigns
                        // flag.
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetLocalEndpointIdParams(flag);
            }

        // Same layout and argument order as case 13, with id 6's int passed last. A change to one
        // of the two branches has to be copied to the other if their wire formats are to stay
        // aligned.
        case 5:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                String endpointId = null;
                PresenceDevice presenceDevice = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        firstNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        presenceDevice = (PresenceDevice)ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                        break;

                    case 4:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 5:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;

                    case 6:
                        secondNumber = ParcelReader.readInt(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new DisconnectFromEndpointParams(endpointId, firstNumber, presenceDevice, connectionsDevice, dctDevice, secondNumber);
            }

        // Like case 5 but with a byte array at id 3, which moves the second int to id 4 and the
        // three devices to ids 5, 6 and 7.
        case 12:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                String endpointId = null;
                PresenceDevice presenceDevice = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                byte bytes[] = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        firstNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        bytes = ParcelReader.createByteArray(parcel, header);
                        break;

                    case 4:
                        secondNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        presenceDevice = (PresenceDevice)ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                        break;

                    case 6:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 7:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow id order 1 to 7 exactly, unlike cases 5 and 13, where the
                // second int is passed after the devices.
                return new OnConnectionResultParams(endpointId, firstNumber, bytes, secondNumber, presenceDevice, connectionsDevice, dctDevice);
            }

        // Id 3 holds UwbRangingData where the other device-bearing branches hold a PresenceDevice,
        // and no presence device is read. The connections and DCT devices sit at ids 5 and 6.
        case 14:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstNumber = 0;
                int secondNumber = 0;
                String endpointId = null;
                UwbRangingData rangingData = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        firstNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        rangingData = (UwbRangingData)ParcelReader.createParcelable(parcel, header, UwbRangingData.CREATOR);
                        break;

                    case 4:
                        secondNumber = ParcelReader.readInt(parcel, header);
                        break;

                    case 5:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 6:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // The ranging data is passed third and the second int fourth, matching ids 3 and
                // 4.
                return new OnEndpointDistanceChangedParams(endpointId, firstNumber, rangingData, secondNumber, connectionsDevice, dctDevice);
            }

        // Reads no fields. Every header in the body is skipped, so the parcel's contents do not
        // change the result.
        case 2:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    // Each header goes straight to the skip call without a field id check, so
                    // every id is treated alike.
                    ParcelReader.skipUnknownField(parcel, header);
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor gets a literal 0 no matter what the parcel carried.
                return new ClientDisconnectingParams(0);
            }

        // Reads one byte array at id 1, the same layout as cases 1 and 6.
        case 3:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte bytes[] = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1)
                    {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else
                    {
                        bytes = ParcelReader.createByteArray(parcel, header);
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // If id 1 is absent the array stays null and is passed as such.
                return new ConnectivityInfoParams(bytes);
            }

        // Reads an int at id 1 and a presence device at id 2, and passes them in that order.
        case 4:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int number = 0;
                PresenceDevice presenceDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        presenceDevice = (PresenceDevice)ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new DeviceParams(number, presenceDevice);
            }

        // Reads an int at id 1, strings at ids 2 and 3 and a DCT device at id 4. This branch has
        // no connections or presence device.
        case 19:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String firstText = null;
                String secondText = null;
                DctDevice dctDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    case 2:
                        firstText = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        secondText = ParcelReader.createString(parcel, header);
                        break;

                    case 4:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnInternetConnectionChangedParams(number, firstText, secondText, dctDevice);
            }

        // Reads one byte array at id 1, through a switch rather than the if/else used by cases 3
        // and 6, with the same effect.
        case 1:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte bytes[] = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    // Listing the default first has no effect on matching; only id 1 reaches the
                    // byte array read.
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    case 1:
                        bytes = ParcelReader.createByteArray(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new BytesParams(bytes);
            }

        // Reads eight fields: strings at ids 1 to 3, a BluetoothDevice at id 4, a byte array at id
        // 5, an int at id 6, and connections and DCT devices at ids 7 and 8.
        case 15:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                BluetoothDevice bluetoothDevice = null;
                byte bytes[] = null;
                int number = 0;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    case 1:
                        firstText = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        secondText = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        thirdText = ParcelReader.createString(parcel, header);
                        break;

                    case 4:
                        // Unlike the other device fields, this one uses the Android platform's
                        // BluetoothDevice.CREATOR.
                        bluetoothDevice = (BluetoothDevice)ParcelReader.createParcelable(parcel, header, BluetoothDevice.CREATOR);
                        break;

                    case 5:
                        bytes = ParcelReader.createByteArray(parcel, header);
                        break;

                    case 6:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    case 7:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 8:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow id order 1 to 8.
                return new OnEndpointFoundParams(firstText, secondText, thirdText, bluetoothDevice, bytes, number, connectionsDevice, dctDevice);
            }

        // Reads a string at id 1, an int at id 2 and a byte array at id 3, passed in id order.
        case 11:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String endpointId = null;
                byte bytes[] = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    case 3:
                        bytes = ParcelReader.createByteArray(parcel, header);
                        break;

                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnConnectionResponseParams(endpointId, number, bytes);
            }

        // Reads a string at id 1, an int at id 2, and connections and DCT devices at ids 3 and 4.
        case 18:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String endpointId = null;
                ConnectionsDevice connectionsDevice = null;
                DctDevice dctDevice = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    // Id 2 is listed before id 1, which changes nothing; the switch matches by
                    // value.
                    case 2:
                        number = ParcelReader.readInt(parcel, header);
                        break;

                    case 1:
                        endpointId = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        connectionsDevice = (ConnectionsDevice)ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                        break;

                    case 4:
                        dctDevice = (DctDevice)ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnEndpointLostParams(endpointId, number, connectionsDevice, dctDevice);
            }

        // Reads strings at ids 1 and 2 and a byte array at id 3. The array is declared first but
        // passed last, in id order.
        case 10:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte bytes[] = null;
                String firstText = null;
                String secondText = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    case 1:
                        firstText = ParcelReader.createString(parcel, header);
                        break;

                    case 2:
                        secondText = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        bytes = ParcelReader.createByteArray(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnConnectionRequestParams(firstText, secondText, bytes);
            }

        // Reads a binder at id 1, a string at id 2 and an int at id 3. This is case 17's layout
        // with an int added at id 3.
        case 8:
            {
                int end = ParcelReader.validateObjectHeader(parcel);
                int number = 0;
                String text = null;
                IBinder binder = null;
                do
                {
                    if (parcel.dataPosition() >= end)
                    {
                        break;
                    }
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header))
                    {
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;

                    case 1:
                        binder = ParcelReader.readIBinder(parcel, header);
                        break;

                    case 2:
                        text = ParcelReader.createString(parcel, header);
                        break;

                    case 3:
                        number = ParcelReader.readInt(parcel, header);
                        break;
                    }
                } while (true);
                ParcelReader.ensureAtEnd(parcel, end);
                return new InitiateBandwidthUpgradeParams(binder, text, number);
            }
        }
    }

    /**
     * Allocates an array of the type matching kind, of length i. Java throws
     * NegativeArraySizeException for negative i, gives an empty array for 0, and fills every slot
     * with null.
     */
    @Override
    public final Object[] newArray(int i)
    {
        // Each case here must name the same type that createFromParcel builds for that kind, since
        // callers receive both from one creator. For example, kind 12 yields
        // OnConnectionResultParams objects and OnConnectionResultParams arrays.
        switch (kind)
        {
        // Covers the same out-of-range kinds as the default branch of createFromParcel, so both
        // methods agree on OnPayloadReceivedParams for them.
        default:
                return new OnPayloadReceivedParams[i];

        case 9:
                return new OnConnectionInitiatedParams[i];

        case 0:
                return new CancelPayloadParams[i];

        case 12:
                return new OnConnectionResultParams[i];

        case 6:
                return new EndpointIdRotationResultParams[i];

        case 17:
                return new OnEndpointIdRotationParams[i];

        case 13:
                return new OnDisconnectedParams[i];

        case 14:
                return new OnEndpointDistanceChangedParams[i];

        case 2:
                return new ClientDisconnectingParams[i];

        case 5:
                return new DisconnectFromEndpointParams[i];

        case 15:
                return new OnEndpointFoundParams[i];

        case 3:
                return new ConnectivityInfoParams[i];

        case 8:
                return new InitiateBandwidthUpgradeParams[i];

        case 11:
                return new OnConnectionResponseParams[i];

        case 1:
                return new BytesParams[i];

        case 4:
                return new DeviceParams[i];

        case 18:
                return new OnEndpointLostParams[i];

        case 16:
                return new OnEndpointIdRotatedParams[i];

        case 10:
                return new OnConnectionRequestParams[i];

        case 19:
                return new OnInternetConnectionChangedParams[i];

        // Kind 7 pairs with the boolean-only branch of createFromParcel.
        case 7:
                return new GetLocalEndpointIdParams[i];
        }
    }
}
