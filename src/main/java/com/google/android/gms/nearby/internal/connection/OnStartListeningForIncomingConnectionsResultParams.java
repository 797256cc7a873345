/*
 * Reports the result of starting to listen for incoming connections as a parcelable value. It
 * holds an int status, a name, and one connectivity description for each of BLE, Bluetooth, Wi-Fi
 * LAN and Wi-Fi LAN V2, any of which may be null. equals and hashCode cover all six fields.
 * writeToParcel writes them under ids 1 to 6 in declaration order.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.BleConnectivityInfo;
import com.google.android.gms.nearby.connection.BluetoothConnectivityInfo;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfo;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfoV2;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

public final class OnStartListeningForIncomingConnectionsResultParams extends AbstractSafeParcelable {
    /**
     * Rebuilt through MultiParcelableCreator, whose reading side has to match the six ids and
     * types written below.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(2);
    public int status;
    public String name;
    public BleConnectivityInfo bleConnectivityInfo;
    public BluetoothConnectivityInfo bluetoothConnectivityInfo;
    /**
     * wifiLanConnectivityInfo and wifiLanConnectivityInfoV2 are separate fields with separate ids,
     * 5 and 6. Setting one does not touch the other, and both take part in equality.
     */
    public WifiLanConnectivityInfo wifiLanConnectivityInfo;
    public WifiLanConnectivityInfoV2 wifiLanConnectivityInfoV2;

    public OnStartListeningForIncomingConnectionsResultParams(int status, String name, BleConnectivityInfo bleConnectivityInfo, BluetoothConnectivityInfo bluetoothConnectivityInfo, WifiLanConnectivityInfo wifiLanConnectivityInfo, WifiLanConnectivityInfoV2 wifiLanConnectivityInfoV2) {
        this.status = status;
        this.name = name;
        this.bleConnectivityInfo = bleConnectivityInfo;
        this.bluetoothConnectivityInfo = bluetoothConnectivityInfo;
        this.wifiLanConnectivityInfo = wifiLanConnectivityInfo;
        this.wifiLanConnectivityInfoV2 = wifiLanConnectivityInfoV2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnStartListeningForIncomingConnectionsResultParams) {
            OnStartListeningForIncomingConnectionsResultParams onStartListeningForIncomingConnectionsResultParams = (OnStartListeningForIncomingConnectionsResultParams) obj;
            // All six fields have to match, compared in declaration order, and the check stops at
            // the first difference. status is boxed so it can share CommonUtils.equal.
            if (CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(onStartListeningForIncomingConnectionsResultParams.status)) && CommonUtils.equal(this.name, onStartListeningForIncomingConnectionsResultParams.name) && CommonUtils.equal(this.bleConnectivityInfo, onStartListeningForIncomingConnectionsResultParams.bleConnectivityInfo) && CommonUtils.equal(this.bluetoothConnectivityInfo, onStartListeningForIncomingConnectionsResultParams.bluetoothConnectivityInfo) && CommonUtils.equal(this.wifiLanConnectivityInfo, onStartListeningForIncomingConnectionsResultParams.wifiLanConnectivityInfo) && CommonUtils.equal(this.wifiLanConnectivityInfoV2, onStartListeningForIncomingConnectionsResultParams.wifiLanConnectivityInfoV2)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Built from the same six fields as equals. With status 0 and every reference null, the
        // hash is 31 to the sixth power, 887503681.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.status), this.name, this.bleConnectivityInfo, this.bluetoothConnectivityInfo, this.wifiLanConnectivityInfo, this.wifiLanConnectivityInfoV2});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The header position i must reach finishObjectHeader after the last of the six fields.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 1, this.status);
        ParcelReader.writeString(dest, 2, this.name, false);
        // The four connectivity descriptions are written as nested parcelables at ids 3 to 6, each
        // receiving the caller's flags.
        ParcelReader.writeParcelable(dest, 3, this.bleConnectivityInfo, flags, false);
        ParcelReader.writeParcelable(dest, 4, this.bluetoothConnectivityInfo, flags, false);
        ParcelReader.writeParcelable(dest, 5, this.wifiLanConnectivityInfo, flags, false);
        ParcelReader.writeParcelable(dest, 6, this.wifiLanConnectivityInfoV2, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * Leaves status at 0 and every other field null.
     */
    private OnStartListeningForIncomingConnectionsResultParams() {
    }
}
