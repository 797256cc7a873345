/*
 * Decodes Android parcels into one of twenty nearby-connection parameter types, with a single
 * creator class whose integer kind, fixed at construction, picks the type. createFromParcel reads
 * an object header to get an end position, then loops over tagged fields until that position,
 * keeping each recognised value in a local and passing any other field id to skipUnknownField.
 * After the loop it checks the end position and calls the target type's constructor with the
 * collected values. newArray uses the same kind to allocate an array of the matching element type,
 * so the two switches must keep the same kind-to-type mapping.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.BleConnectivityInfo;
import com.google.android.gms.nearby.connection.BluetoothConnectivityInfo;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfo;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfoV2;
import com.google.android.gms.nearby.connection.v3.ConnectionOptions;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.internal.connection.OnPayloadTransferUpdateParams;
import com.google.android.gms.nearby.internal.connection.OnStartAdvertisingResultParams;
import com.google.android.gms.nearby.internal.connection.OnStartListeningForIncomingConnectionsResultParams;
import com.google.android.gms.nearby.internal.connection.OnStoppedAdvertisingParams;
import com.google.android.gms.nearby.internal.connection.OnStoppedDiscoveryParams;
import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.internal.connection.ParcelableCustomHeader;
import com.google.android.gms.nearby.internal.connection.ParcelableFileWithMetaData;
import com.google.android.gms.nearby.internal.connection.ParcelableOneWayMessage;
import com.google.android.gms.nearby.internal.connection.ParcelablePayload;
import com.google.android.gms.nearby.internal.connection.ParcelableRequest;
import com.google.android.gms.nearby.internal.connection.ParcelableResponse;
import com.google.android.gms.nearby.internal.connection.ProviderAuthenticateAsInitiatorParams;
import com.google.android.gms.nearby.internal.connection.ProviderAuthenticateAsResponderParams;
import com.google.android.gms.nearby.internal.connection.ProviderGetConnectivityInfoParams;
import com.google.android.gms.nearby.internal.connection.ProviderGetLocalDeviceParams;
import com.google.android.gms.nearby.internal.connection.ProviderGetServiceIdParams;
import com.google.android.gms.nearby.internal.connection.ReadAuthMessageParams;
import com.google.android.gms.nearby.internal.connection.RegisterDeviceProviderParams;
import com.google.android.gms.nearby.internal.connection.RejectConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.SendAuthMessageParams;
import com.google.android.gms.nearby.internal.connection.SendConnectionRequestParamsV3;
import com.google.android.gms.nearby.internal.connection.SendPayloadParams;
import com.google.android.gms.nearby.presence.PresenceDevice;

/** Parcelable creator for several nearby connection parcel types, selected by {@code kind}. */
public final class MultiParcelableCreator implements Parcelable.Creator {
    /**
     * Selects which type this creator builds: 0 to 19 each map to one type, and any other value,
     * negative ones included, falls to the SendPayloadParams branch in both createFromParcel and
     * newArray. It is final, so one instance always decodes a single type.
     */
    private final int kind;

    /**
     * No range check is done, so an out-of-range kind is accepted and behaves like the default
     * branch. For example, new MultiParcelableCreator(3) builds OnStoppedAdvertisingParams, and so
     * does no other kind.
     */
    public MultiParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch has the same four-step shape: read the header to learn where this object's
     * fields end, read field headers until the data position reaches that end, dispatch on the
     * field id, then check the end and construct. A field that never appears keeps its initial
     * value of 0, 0L, false or null, so the constructors must accept those defaults. When an id
     * repeats, the later value overwrites the earlier one because each match simply reassigns the
     * local.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The field is copied to a local once, so the switch tests a single value for the whole
        // call.
        int kind = this.kind;
        // These three locals are shared by several branches, and each branch that uses number or
        // text sets them to its own default first. end is set by every branch before its loop.
        int end;
        int number;
        String text;
        // Each case returns, so there is no fall-through, and the returned object's runtime type
        // depends only on kind.
        switch (kind) {
            // Field 1 is an int and field 2 a string, and they may arrive in either order. For
            // example, a parcel holding only field 1 with value 5 yields
            // OnStartAdvertisingResultParams(5, null).
            case 0:
                end = ParcelReader.validateObjectHeader(parcel);
                number = 0;
                text = null;
                // The header int is read before its value, so each helper receives the header and
                // uses it to read exactly that one field. This keeps the position aligned for the
                // next header.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Skipping unknown ids lets the loop advance past fields this code
                            // does not know rather than misreading them as a later field's header.
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            text = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                // This runs after the loop has left the position at or past end, and it comes
                // before construction, so the end check is made before any object is built.
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnStartAdvertisingResultParams(number, text);
            // Six fields: a string, a nested PayloadTransferUpdate, an int code, and three device
            // types, each decoded through its own CREATOR.
            case 1:
                end = ParcelReader.validateObjectHeader(parcel);
                text = null;
                // All three device fields may be absent together, in which case each stays null.
                PayloadTransferUpdate payloadTransferUpdate = null;
                int updateCode = 0;
                PresenceDevice updatePresenceDevice = null;
                ConnectionsDevice updateConnectionsDevice = null;
                DctDevice updateDctDevice = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            payloadTransferUpdate = (PayloadTransferUpdate) ParcelReader.createParcelable(parcel, header, PayloadTransferUpdate.CREATOR);
                            break;
                        case 3:
                            updateCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            updatePresenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                            break;
                        case 5:
                            updateConnectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                            break;
                        case 6:
                            updateDctDevice = (DctDevice) ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field id order 1 through 6, so a new field needs both a new
                // case label and a matching constructor slot.
                return new OnPayloadTransferUpdateParams(text, payloadTransferUpdate, updateCode, updatePresenceDevice, updateConnectionsDevice, updateDctDevice);
            // Here the int comes first as field 1 and the string as field 2, the reverse of case
            // 0. The locals are declared out of id order, but the constructor call below passes
            // them in id order 1 through 6.
            case 2:
                end = ParcelReader.validateObjectHeader(parcel);
                text = null;
                BluetoothConnectivityInfo bluetoothConnectivityInfo = null;
                BleConnectivityInfo bleConnectivityInfo = null;
                WifiLanConnectivityInfoV2 wifiLanConnectivityInfoV2 = null;
                int listeningCode = 0;
                WifiLanConnectivityInfo wifiLanConnectivityInfo = null;
                // There are four connectivity info fields, ids 3 to 6, and any subset may be
                // absent and stay null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            listeningCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            bleConnectivityInfo = (BleConnectivityInfo) ParcelReader.createParcelable(parcel, header, BleConnectivityInfo.CREATOR);
                            break;
                        case 4:
                            bluetoothConnectivityInfo = (BluetoothConnectivityInfo) ParcelReader.createParcelable(parcel, header, BluetoothConnectivityInfo.CREATOR);
                            break;
                        case 5:
                            wifiLanConnectivityInfo = (WifiLanConnectivityInfo) ParcelReader.createParcelable(parcel, header, WifiLanConnectivityInfo.CREATOR);
                            break;
                        case 6:
                            wifiLanConnectivityInfoV2 = (WifiLanConnectivityInfoV2) ParcelReader.createParcelable(parcel, header, WifiLanConnectivityInfoV2.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Argument order is code, text, BLE, Bluetooth, WifiLan, WifiLanV2, which matches
                // the field ids.
                return new OnStartListeningForIncomingConnectionsResultParams(listeningCode, text, bleConnectivityInfo, bluetoothConnectivityInfo, wifiLanConnectivityInfo, wifiLanConnectivityInfoV2);
            // Holds a single int at field 1, and every other id is skipped. An empty body leaves
            // number at 0.
            case 3:
                end = ParcelReader.validateObjectHeader(parcel);
                number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnStoppedAdvertisingParams(number);
            // The wire layout is the same as case 3, one int at field 1, but it builds a different
            // type, so the two cases cannot share a kind.
            case 4:
                end = ParcelReader.validateObjectHeader(parcel);
                number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnStoppedDiscoveryParams(number);
            // Two strings: field 1 goes to the first constructor argument and field 2 to the
            // second. Case 8 decodes arrays of this type as one of its fields.
            case 5:
                end = ParcelReader.validateObjectHeader(parcel);
                text = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Field 2 fills secondText, not the shared text local, so the two
                            // strings stay apart.
                            secondText = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        text = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableCustomHeader(text, secondText);
            // Four fields: a byte array at 1, a ParcelFileDescriptor at 2, a long at 3 and a Uri
            // at 4. Field 3 is read with readLong, so it is the only 64-bit value in this branch.
            case 6:
                end = ParcelReader.validateObjectHeader(parcel);
                long fileNumber = 0;
                byte[] fileBytes = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                Uri fileUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        fileBytes = ParcelReader.createByteArray(parcel, header);
                    } else if (fieldId == 2) {
                        parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (fieldId == 3) {
                        fileNumber = ParcelReader.readLong(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        fileUri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableFileWithMetaData(fileBytes, parcelFileDescriptor, fileNumber, fileUri);
            // A string at field 1 and a nested ParcelByteArray at field 2. Either may be missing
            // and stay null.
            case 7:
                end = ParcelReader.validateObjectHeader(parcel);
                String messageText = null;
                ParcelByteArray parcelByteArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            parcelByteArray = (ParcelByteArray) ParcelReader.createParcelable(parcel, header, ParcelByteArray.CREATOR);
                        }
                    } else {
                        messageText = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableOneWayMessage(messageText, parcelByteArray);
            // A long at field 1, a Uri at 2, a string at 3 and an array of ParcelableCustomHeader
            // at 4. The array is built element by element through that type's CREATOR.
            case 8:
                end = ParcelReader.validateObjectHeader(parcel);
                long requestNumber = 0;
                String requestText = null;
                ParcelableCustomHeader[] customHeaders = null;
                Uri requestUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        requestNumber = ParcelReader.readLong(parcel, header);
                    } else if (fieldId == 2) {
                        requestUri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    } else if (fieldId == 3) {
                        requestText = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // createTypedArray returns an array the code casts to
                        // ParcelableCustomHeader[]. If field 4 is missing, customHeaders stays
                        // null rather than becoming an empty array.
                        customHeaders = (ParcelableCustomHeader[]) ParcelReader.createTypedArray(parcel, header, ParcelableCustomHeader.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableRequest(requestNumber, requestUri, requestText, customHeaders);
            // Seven fields with two booleans, at ids 1 and 6, which are read into firstFlag and
            // secondFlag. Between them are a long, a string, an array of byte arrays, and an array
            // of ParcelableFileWithMetaData, whose elements are the type case 6 decodes.
            case 9:
                end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                long responseNumber = 0;
                String responseText = null;
                byte[][] byteArrays = null;
                ParcelableFileWithMetaData[] files = null;
                ParcelByteArray[] parcelByteArrays = null;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            responseNumber = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            responseText = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            byteArrays = ParcelReader.createByteArrayArray(parcel, header);
                            break;
                        case 5:
                            files = (ParcelableFileWithMetaData[]) ParcelReader.createTypedArray(parcel, header, ParcelableFileWithMetaData.CREATOR);
                            break;
                        case 6:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        // The ParcelByteArray array has id 7 but is declared apart from the other
                        // arrays. It is still the last constructor argument, in keeping with id
                        // order.
                        case 7:
                            parcelByteArrays = (ParcelByteArray[]) ParcelReader.createTypedArray(parcel, header, ParcelByteArray.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Missing booleans default to false and the missing long to 0, so a response with
                // no fields becomes (false, 0, null, null, null, false, null).
                return new ParcelableResponse(firstFlag, responseNumber, responseText, byteArrays, files, secondFlag, parcelByteArrays);
            // Two binders, at ids 1 and 5, enclose a PresenceDevice, a ConnectionsDevice and a
            // byte array. Each binder is read with readIBinder, not through a CREATOR.
            case 10:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder initiatorBinder = null;
                PresenceDevice initiatorPresenceDevice = null;
                ConnectionsDevice initiatorConnectionsDevice = null;
                byte[] initiatorBytes = null;
                IBinder secondInitiatorBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        initiatorBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 2) {
                        initiatorPresenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                    } else if (fieldId == 3) {
                        initiatorConnectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                    } else if (fieldId == 4) {
                        initiatorBytes = ParcelReader.createByteArray(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 5 fills the second binder slot, which is the last constructor
                        // argument.
                        secondInitiatorBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ProviderAuthenticateAsInitiatorParams(initiatorBinder, initiatorPresenceDevice, initiatorConnectionsDevice, initiatorBytes, secondInitiatorBinder);
            // Locals are declared in a different order from the fields, but field 1 is a binder, 2
            // a byte array and 3 another binder, and the constructor receives them in that order.
            case 11:
                end = ParcelReader.validateObjectHeader(parcel);
                byte[] responderBytes = null;
                IBinder secondResponderBinder = null;
                IBinder responderBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        responderBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (fieldId == 2) {
                        responderBytes = ParcelReader.createByteArray(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondResponderBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ProviderAuthenticateAsResponderParams(responderBinder, responderBytes, secondResponderBinder);
            // A single byte array at field 1. When it is absent, the params object gets null.
            case 12:
                end = ParcelReader.validateObjectHeader(parcel);
                byte[] connectivityBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        connectivityBytes = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ProviderGetConnectivityInfoParams(connectivityBytes);
            // A binder at field 1 and a byte array at field 2, passed to the constructor in that
            // order.
            case 13:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder localDeviceBinder = null;
                byte[] localDeviceBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        localDeviceBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        localDeviceBytes = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ProviderGetLocalDeviceParams(localDeviceBinder, localDeviceBytes);
            // Cases 14, 15 and 16 share one wire layout, a single binder at field 1, and differ
            // only in the type they build.
            case 14:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder serviceIdBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        serviceIdBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ProviderGetServiceIdParams(serviceIdBinder);
            // Same single-binder layout as case 14, building ReadAuthMessageParams instead.
            case 15:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder readAuthBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        readAuthBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ReadAuthMessageParams(readAuthBinder);
            // Same single-binder layout again, building RegisterDeviceProviderParams.
            case 16:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder providerBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        providerBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterDeviceProviderParams(providerBinder);
            // Six fields: a binder, a string, an int code, and the same three device types as case
            // 1, which sit at ids 4 to 6 in both. Here the string is field 2 and the code field 3.
            case 17:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder rejectBinder = null;
                // The shared text local is reset here, and it holds field 2's string for this
                // branch.
                text = null;
                PresenceDevice rejectPresenceDevice = null;
                ConnectionsDevice rejectConnectionsDevice = null;
                DctDevice rejectDctDevice = null;
                int rejectCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            rejectBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            rejectCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            rejectPresenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                            break;
                        case 5:
                            rejectConnectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                            break;
                        case 6:
                            rejectDctDevice = (DctDevice) ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // The end check comes before construction, as in the other branches.
                ParcelReader.ensureAtEnd(parcel, end);
                return new RejectConnectionRequestParams(rejectBinder, text, rejectCode, rejectPresenceDevice, rejectConnectionsDevice, rejectDctDevice);
            // A single byte array at field 1, the same layout as case 12 but building
            // SendAuthMessageParams.
            case 18:
                end = ParcelReader.validateObjectHeader(parcel);
                byte[] authMessageBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        authMessageBytes = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SendAuthMessageParams(authMessageBytes);
            // Nine fields, the most in this class: two binders, ConnectionOptions, two separate
            // ConnectionsDevice fields at ids 4 and 7, an int at 5, a PresenceDevice at 6, a
            // string at 8 and a DctDevice at 9.
            case 19:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder requestBinder = null;
                IBinder secondRequestBinder = null;
                ConnectionOptions connectionOptions = null;
                ConnectionsDevice requestConnectionsDevice = null;
                text = null;
                PresenceDevice requestPresenceDevice = null;
                // Ids 4 and 7 both decode a ConnectionsDevice but feed different constructor
                // slots, so they are kept in two locals.
                ConnectionsDevice secondRequestConnectionsDevice = null;
                DctDevice requestDctDevice = null;
                int requestCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            requestBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            secondRequestBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            connectionOptions = (ConnectionOptions) ParcelReader.createParcelable(parcel, header, ConnectionOptions.CREATOR);
                            break;
                        case 4:
                            requestConnectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                            break;
                        case 5:
                            requestCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            requestPresenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                            break;
                        case 7:
                            secondRequestConnectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            requestDctDevice = (DctDevice) ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // This is the one constructor here that does not follow id order: the string from
                // field 8 is passed last, after the DctDevice from field 9. A parcel with only
                // field 8 set to a string S yields all-null arguments, code 0, and S as the final
                // argument.
                return new SendConnectionRequestParamsV3(requestBinder, secondRequestBinder, connectionOptions, requestConnectionsDevice, requestCode, requestPresenceDevice, secondRequestConnectionsDevice, requestDctDevice, text);
            // Any kind that is not 0 to 19 lands here and decodes SendPayloadParams. A binder is
            // at field 1, a string array at 2, a ParcelablePayload at 3, a boolean at 4, an int at
            // 5, and device types at 6 to 8.
            default:
                end = ParcelReader.validateObjectHeader(parcel);
                IBinder payloadBinder = null;
                String[] payloadStrings = null;
                ParcelablePayload parcelablePayload = null;
                PresenceDevice payloadPresenceDevice = null;
                ConnectionsDevice payloadConnectionsDevice = null;
                int payloadCode = 0;
                boolean payloadFlag = false;
                DctDevice payloadDctDevice = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            payloadBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            payloadStrings = ParcelReader.createStringArray(parcel, header);
                            break;
                        case 3:
                            parcelablePayload = (ParcelablePayload) ParcelReader.createParcelable(parcel, header, ParcelablePayload.CREATOR);
                            break;
                        case 4:
                            // Field 4 is the boolean and field 5 the int, and the constructor
                            // takes payloadFlag before payloadCode to match that order.
                            payloadFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            payloadCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            payloadPresenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                            break;
                        case 7:
                            payloadConnectionsDevice = (ConnectionsDevice) ParcelReader.createParcelable(parcel, header, ConnectionsDevice.CREATOR);
                            break;
                        case 8:
                            payloadDctDevice = (DctDevice) ParcelReader.createParcelable(parcel, header, DctDevice.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Unset fields stay null, false or 0, as in the other branches.
                return new SendPayloadParams(payloadBinder, payloadStrings, parcelablePayload, payloadFlag, payloadCode, payloadPresenceDevice, payloadConnectionsDevice, payloadDctDevice);
        }
    }

    /**
     * Allocates an array of length i whose element type matches what createFromParcel returns for
     * the same kind. Its elements start as null, and a negative i makes Java's array creation
     * throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The case numbers and types here mirror createFromParcel's switch one for one. Adding or
        // renumbering a kind in one switch without the other would give arrays whose element type
        // does not match the decoded objects.
        switch (this.kind) {
            case 0:
                return new OnStartAdvertisingResultParams[i];
            case 1:
                return new OnPayloadTransferUpdateParams[i];
            case 2:
                return new OnStartListeningForIncomingConnectionsResultParams[i];
            case 3:
                return new OnStoppedAdvertisingParams[i];
            case 4:
                return new OnStoppedDiscoveryParams[i];
            case 5:
                return new ParcelableCustomHeader[i];
            case 6:
                return new ParcelableFileWithMetaData[i];
            case 7:
                return new ParcelableOneWayMessage[i];
            case 8:
                return new ParcelableRequest[i];
            case 9:
                return new ParcelableResponse[i];
            case 10:
                return new ProviderAuthenticateAsInitiatorParams[i];
            case 11:
                return new ProviderAuthenticateAsResponderParams[i];
            case 12:
                return new ProviderGetConnectivityInfoParams[i];
            case 13:
                return new ProviderGetLocalDeviceParams[i];
            case 14:
                return new ProviderGetServiceIdParams[i];
            case 15:
                return new ReadAuthMessageParams[i];
            case 16:
                return new RegisterDeviceProviderParams[i];
            case 17:
                return new RejectConnectionRequestParams[i];
            case 18:
                return new SendAuthMessageParams[i];
            case 19:
                return new SendConnectionRequestParamsV3[i];
            // Like createFromParcel's default branch, any kind outside 0 to 19 gives
            // SendPayloadParams, so the two methods agree for out-of-range kinds too.
            default:
                return new SendPayloadParams[i];
        }
    }
}
