// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.ble.BleFilter (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.ble;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages BLE filter, with its fields by id: versionCode (1), uuid (4), uuid1 (5), uuid2
 * (6), bytes (7), bytes1 (8), manufacturerId (9), bytes2 (10), bytes3 (11).
 */
public class BleFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(0);
    public final int versionCode;
    public final ParcelUuid uuid;
    public final ParcelUuid uuid1;
    public final ParcelUuid uuid2;
    public final byte[] bytes;
    public final byte[] bytes1;
    public final int manufacturerId;
    public final byte[] bytes2;
    public final byte[] bytes3;

    public BleFilter(int versionCode, ParcelUuid uuid, ParcelUuid uuid1, ParcelUuid uuid2, byte[] bytes, byte[] bytes1, int manufacturerId, byte[] bytes2, byte[] bytes3) {
        this.versionCode = versionCode;
        this.uuid = uuid;
        this.uuid1 = uuid1;
        this.uuid2 = uuid2;
        this.bytes = bytes;
        this.bytes1 = bytes1;
        this.manufacturerId = manufacturerId;
        this.bytes2 = bytes2;
        this.bytes3 = bytes3;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BleFilter)) {
            return false;
        }
        BleFilter other = (BleFilter) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.uuid, other.uuid) &&
                Objects.equals(this.uuid1, other.uuid1) &&
                Objects.equals(this.uuid2, other.uuid2) &&
                Arrays.equals(this.bytes, other.bytes) &&
                Arrays.equals(this.bytes1, other.bytes1) &&
                this.manufacturerId == other.manufacturerId &&
                Arrays.equals(this.bytes2, other.bytes2) &&
                Arrays.equals(this.bytes3, other.bytes3);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.uuid, this.uuid1, this.uuid2, this.bytes, this.bytes1, this.manufacturerId, this.bytes2, this.bytes3});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeParcelable(parcel, 4, this.uuid, flags, false);
        ParcelReader.writeParcelable(parcel, 5, this.uuid1, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.uuid2, flags, false);
        ParcelReader.writeByteArray(parcel, 7, this.bytes, false);
        ParcelReader.writeByteArray(parcel, 8, this.bytes1, false);
        ParcelReader.writeInt(parcel, 9, this.manufacturerId);
        ParcelReader.writeByteArray(parcel, 10, this.bytes2, false);
        ParcelReader.writeByteArray(parcel, 11, this.bytes3, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
