// Stand-in for the Play services Nearby creator of the connection v3 and Fast Pair data classes (outside library, not rebuilt here).
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.UwbSenderInfo;
import com.google.android.gms.nearby.connection.v3.UwbOptions;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDeviceDataElement;
import com.google.android.gms.nearby.fastpair.FastPairDeviceInfo;
import com.google.android.gms.nearby.fastpair.SassDeviceInfo;
import com.google.android.gms.nearby.fastpair.SetAncModeRequest;
import com.google.android.gms.nearby.fastpair.SetAncModeResult;
import com.google.android.gms.nearby.fastpair.UnblockPairingRequest;
import com.google.android.gms.nearby.fastpair.UnblockPairingResult;

import java.util.List;

/**
 * Creator shared by the Nearby data classes; the kind picks the class: 0 DctDevice, 1 UwbOptions,
 * 3 FastPairDeviceInfo, 6 SassDeviceInfo, 7 SetAncModeRequest, 8 SetAncModeResult,
 * 9 UnblockPairingRequest, and 10 (or any other kind) UnblockPairingResult. Field ids follow the
 * constructor arguments, 1 upward, as each class writes them.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    private final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String endpointId = null;
                List deviceDataElements = null;
                String deviceModel = null;
                String manufacturer = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            endpointId = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            deviceDataElements = ParcelReader.createTypedList(parcel, header, DctDeviceDataElement.CREATOR);
                            break;
                        case 3:
                            deviceModel = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            manufacturer = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DctDevice(endpointId, deviceDataElements, deviceModel, manufacturer);
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean enableUwbRanging = false;
                int uwbChannel = 0;
                int uwbPreambleIndex = 0;
                byte[] remoteUwbAddress = null;
                UwbSenderInfo[] uwbSenderInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            enableUwbRanging = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            uwbChannel = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            uwbPreambleIndex = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            remoteUwbAddress = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            uwbSenderInfo = (UwbSenderInfo[]) ParcelReader.createTypedArray(parcel, header, UwbSenderInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UwbOptions(enableUwbRanging, uwbChannel, uwbPreambleIndex, remoteUwbAddress, uwbSenderInfo);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String modelId = null;
                long bondedTimeMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            modelId = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            bondedTimeMillis = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new FastPairDeviceInfo(modelId, bondedTimeMillis);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String deviceName = null;
                Bitmap deviceIcon = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            deviceName = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            deviceIcon = (Bitmap) ParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SassDeviceInfo(deviceName, deviceIcon);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String address = null;
                int ancMode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            address = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            ancMode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetAncModeRequest(address, ancMode);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int resultCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            resultCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetAncModeResult(resultCode);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int requestType = 0;
                String modelName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            requestType = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            modelName = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UnblockPairingRequest(requestType, modelName);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean isSuccess = false;
                int unblockFailReason = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            isSuccess = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            unblockFailReason = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UnblockPairingResult(isSuccess, unblockFailReason);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new DctDevice[size];
            case 1:
                return new UwbOptions[size];
            case 3:
                return new FastPairDeviceInfo[size];
            case 6:
                return new SassDeviceInfo[size];
            case 7:
                return new SetAncModeRequest[size];
            case 8:
                return new SetAncModeResult[size];
            case 9:
                return new UnblockPairingRequest[size];
            default:
                return new UnblockPairingResult[size];
        }
    }
}
