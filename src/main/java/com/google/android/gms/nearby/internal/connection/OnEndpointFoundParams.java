/*
 * Describes a discovered endpoint as a parcelable value: its id, name and service id, a Bluetooth
 * device, a raw endpointInfo byte array, an int flags field and two optional device descriptions.
 * equals compares the byte array by content, and hashCode folds in that content hash so the two
 * methods stay consistent. writeToParcel writes the eight fields under ids 1 to 8.
 */
package com.google.android.gms.nearby.internal.connection;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnEndpointFoundParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(15);
    public String endpointId;

    public String endpointName;

    public String serviceId;

    public BluetoothDevice bluetoothDevice;

    /**
     * Stored as the reference passed in. Equality and hashing look at its bytes, not at which
     * array object it is.
     */
    public byte[] endpointInfo;

    /**
     * Final. Inside writeToParcel it is shadowed by that method's flags parameter, so it has to be
     * read there as this.flags.
     */
    public final int flags;

    public ConnectionsDevice connectionsDevice;

    public DctDevice dctDevice;

    public OnEndpointFoundParams(String endpointId, String endpointName, String serviceId, BluetoothDevice bluetoothDevice, byte[] endpointInfo, int flags, ConnectionsDevice connectionsDevice, DctDevice dctDevice) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.serviceId = serviceId;
        this.bluetoothDevice = bluetoothDevice;
        this.endpointInfo = endpointInfo;
        this.flags = flags;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnEndpointFoundParams) {
            OnEndpointFoundParams onEndpointFoundParams = (OnEndpointFoundParams) obj;
            // Arrays.equals treats two null arrays as equal and compares non-null ones element by
            // element. The other fields go through CommonUtils.equal, which for an array would
            // compare references.
            if (CommonUtils.equal(this.endpointId, onEndpointFoundParams.endpointId) && CommonUtils.equal(this.endpointName, onEndpointFoundParams.endpointName) && CommonUtils.equal(this.serviceId, onEndpointFoundParams.serviceId) && CommonUtils.equal(this.bluetoothDevice, onEndpointFoundParams.bluetoothDevice) && Arrays.equals(this.endpointInfo, onEndpointFoundParams.endpointInfo) && CommonUtils.equal(Integer.valueOf(this.flags), Integer.valueOf(onEndpointFoundParams.flags)) && CommonUtils.equal(this.connectionsDevice, onEndpointFoundParams.connectionsDevice) && CommonUtils.equal(this.dctDevice, onEndpointFoundParams.dctDevice)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Arrays.hashCode(endpointInfo) gives 0 for a null array and a content hash otherwise. For
        // example, {1, 2} hashes to 31*(31*1+1)+2 = 994 for any array holding those bytes, which
        // matches what equals decides.
        return Arrays.hashCode(new Object[]{this.endpointId, this.endpointName, this.serviceId, this.bluetoothDevice, Integer.valueOf(Arrays.hashCode(this.endpointInfo)), Integer.valueOf(this.flags), this.connectionsDevice, this.dctDevice});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        ParcelReader.writeString(dest, 2, this.endpointName, false);
        ParcelReader.writeString(dest, 3, this.serviceId, false);
        // This flags is the writeToParcel parameter, and it is passed on to the nested
        // parcelables. The field is written separately, as this.flags at id 6.
        ParcelReader.writeParcelable(dest, 4, this.bluetoothDevice, flags, false);
        ParcelReader.writeByteArray(dest, 5, this.endpointInfo, false);
        ParcelReader.writeInt(dest, 6, this.flags);
        ParcelReader.writeParcelable(dest, 7, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(dest, 8, this.dctDevice, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    private OnEndpointFoundParams() {
        // flags is the only final field, so it is set to 0 explicitly. The strings, the device
        // references and endpointInfo stay null.
        this.flags = 0;
    }
}
