/*
 * Describes a discovered endpoint: a string id, three byte arrays and an integer instance type.
 * equals and hashCode use the id, the array contents and the type. toString shows the id, two of
 * the arrays in full and a description of the type. writeToParcel writes the five fields with ids
 * 1 to 5.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.InstanceTypes;
import unnamed.ParcelReader;

public class ConnectionsDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR;
    private final byte[] endpointInfo;
    private final byte[] extraBytes;
    public final int instanceType;
    /**
     * connectivityBytes is package-visible while the other two arrays are private. It is also the
     * one array written to the parcel without being cloned.
     */
    final byte[] connectivityBytes;
    public final String endpointId;

    public ConnectionsDevice(String endpointId, byte[] endpointInfo, byte[] extraBytes,
                             byte[] connectivityBytes, int instanceType) {
        this.endpointId = endpointId;
        this.endpointInfo = endpointInfo;
        this.extraBytes = extraBytes;
        this.connectivityBytes = connectivityBytes;
        this.instanceType = instanceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ConnectionsDevice)) {
            return false;
        }
        ConnectionsDevice connectionsDevice = (ConnectionsDevice) o;
        // A null argument fails the instanceof check. endpointId goes through CommonUtils.equal,
        // the arrays compare by content, and instanceType must match exactly.
        return CommonUtils.equal(this.endpointId, connectionsDevice.endpointId) &&
                Arrays.equals(this.endpointInfo, connectionsDevice.endpointInfo) &&
                Arrays.equals(this.extraBytes, connectionsDevice.extraBytes) &&
                Arrays.equals(this.connectivityBytes, connectionsDevice.connectivityBytes) &&
                this.instanceType == connectionsDevice.instanceType;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                this.endpointId,
                Arrays.hashCode(this.endpointInfo),
                Arrays.hashCode(this.extraBytes),
                Arrays.hashCode(this.connectivityBytes),
                this.instanceType});
    }

    @Override
    public final String toString() {
        // extraBytes is left out of the string, while endpointInfo and connectivityBytes are
        // printed element by element. instanceType is shown through InstanceTypes.describe rather
        // than as a raw number.
        return String.format("ConnectionsDevice:<endpointId: %s, endpointInfo: %s, " +
                        "connectivityBytes: %s, instanceType : %s>",
                this.endpointId,
                this.endpointInfo == null ? null : Arrays.toString(this.endpointInfo),
                this.connectivityBytes == null ? null : Arrays.toString(this.connectivityBytes),
                InstanceTypes.describe(this.instanceType));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String id = this.endpointId;
        byte[] extraCopy = null;
        // endpointInfo and extraBytes are cloned before writing and stay null when null.
        // connectivityBytes is passed as it is.
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, id, false);
        byte[] bytes = this.endpointInfo;
        ParcelReader.writeByteArray(dest, 2, bytes == null ? null : bytes.clone(), false);
        bytes = this.extraBytes;
        if (bytes != null) {
            extraCopy = bytes.clone();
        }
        ParcelReader.writeByteArray(dest, 3, extraCopy, false);
        ParcelReader.writeByteArray(dest, 4, this.connectivityBytes, false);
        ParcelReader.writeInt(dest, 5, this.instanceType);
        ParcelReader.finishObjectHeader(dest, header);
    }

    static {
        // Shares the creator class used by BluetoothConnectivityInfo, here with the integer 8.
        CREATOR = new ConnectionsParcelCreator(8);
    }
}
