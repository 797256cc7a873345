// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.BleSignalImpl (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages BLE signal impl, with its fields by id: versionCode (1), rssi (2), txPower (3).
 */
public class BleSignalImpl extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(4);
    public final int versionCode;
    public final int rssi;
    public final int txPower;

    public BleSignalImpl(int versionCode, int rssi, int txPower) {
        this.versionCode = versionCode;
        this.rssi = rssi;
        this.txPower = txPower;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BleSignalImpl)) {
            return false;
        }
        BleSignalImpl other = (BleSignalImpl) o;
        return this.versionCode == other.versionCode &&
                this.rssi == other.rssi &&
                this.txPower == other.txPower;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.rssi, this.txPower});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.rssi);
        ParcelReader.writeInt(parcel, 3, this.txPower);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
