// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.BleSignalImpl (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages ble signal impl, with its fields by id: versionCode (1), value2 (2), value3 (3).
 */
public class BleSignalImpl extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(4);
    public final int versionCode;
    public final int value2;
    public final int value3;

    public BleSignalImpl(int versionCode, int value2, int value3) {
        this.versionCode = versionCode;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BleSignalImpl)) {
            return false;
        }
        BleSignalImpl other = (BleSignalImpl) o;
        return this.versionCode == other.versionCode &&
                this.value2 == other.value2 &&
                this.value3 == other.value3;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.value2, this.value3});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.value2);
        ParcelReader.writeInt(parcel, 3, this.value3);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
