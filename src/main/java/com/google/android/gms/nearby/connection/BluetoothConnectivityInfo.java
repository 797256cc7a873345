/*
 * Holds three byte arrays, a Bluetooth MAC address, a UUID and an actions blob, as a
 * safe-parcelable value whose equality and hash depend on the arrays' contents. The constructor
 * keeps the caller's arrays by reference, so equals, hashCode and toString read whatever the
 * arrays hold at call time. writeToParcel serializes clones of the arrays under field ids 1 to 3,
 * between a begin and finish header pair.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public class BluetoothConnectivityInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR;
    private final byte[] bluetoothMacAddress;
    private final byte[] bluetoothUuid;
    private final byte[] actions;

    /**
     * No defensive copy is made here, so later changes to the passed arrays are visible through
     * this instance.
     */
    public BluetoothConnectivityInfo(byte[] bluetoothMacAddress, byte[] bluetoothUuid, byte[] actions) {
        this.bluetoothMacAddress = bluetoothMacAddress;
        this.bluetoothUuid = bluetoothUuid;
        this.actions = actions;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false. Arrays.equals treats two
        // null arrays as equal, so two instances built from all-null arrays compare equal.
        if (!(o instanceof BluetoothConnectivityInfo)) {
            return false;
        }
        BluetoothConnectivityInfo btConnectivityInfo = (BluetoothConnectivityInfo) o;
        return Arrays.equals(this.bluetoothMacAddress, btConnectivityInfo.bluetoothMacAddress) &&
                Arrays.equals(this.bluetoothUuid, btConnectivityInfo.bluetoothUuid) &&
                Arrays.equals(this.actions, btConnectivityInfo.actions);
    }

    @Override
    public final int hashCode() {
        // Each array is first reduced to its content hash, which is 0 for null. Instances that are
        // equal under equals therefore also hash the same.
        return Arrays.hashCode(new Object[]{
                Arrays.hashCode(this.bluetoothMacAddress),
                Arrays.hashCode(this.bluetoothUuid),
                Arrays.hashCode(this.actions)});
    }

    @Override
    public final String toString() {
        // Only hashes of the byte arrays are printed, not their contents.
        return String.format("BluetoothConnectivityInfo:<bluetoothMacAddress hash: %s, bluetoothUuid hash: %s, actions hash: %s>",
                this.bluetoothMacAddress == null ? null : Arrays.hashCode(this.bluetoothMacAddress),
                this.bluetoothUuid == null ? null : Arrays.hashCode(this.bluetoothUuid),
                this.actions == null ? null : Arrays.hashCode(this.actions));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        byte[] actionsCopy = null;
        // The header value returned here must be handed back to finishObjectHeader after the last
        // field, and every field write has to sit between the two calls.
        int header = ParcelReader.beginObjectHeader(dest);
        byte[] bytes = this.bluetoothMacAddress;
        ParcelReader.writeByteArray(dest, 1, bytes == null ? null : bytes.clone(), false);
        bytes = this.bluetoothUuid;
        ParcelReader.writeByteArray(dest, 2, bytes == null ? null : bytes.clone(), false);
        bytes = this.actions;
        if (bytes != null) {
            actionsCopy = bytes.clone();
        }
        ParcelReader.writeByteArray(dest, 3, actionsCopy, false);
        ParcelReader.finishObjectHeader(dest, header);
    }

    static {
        // Built with the integer 7. ConnectionsDevice passes 8 and PayloadTransferUpdate passes 9
        // to the same creator class.
        CREATOR = new ConnectionsParcelCreator(7);
    }
}
