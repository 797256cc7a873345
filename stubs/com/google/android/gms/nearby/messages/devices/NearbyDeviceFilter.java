// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.devices.NearbyDeviceFilter (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.devices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages nearby device filter, with its fields by id: versionCode (1000), filterType (1),
 * bytes (2), flag (3).
 */
public class NearbyDeviceFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(3);
    public final int versionCode;
    public final int filterType;
    public final byte[] bytes;
    public final boolean flag;

    public NearbyDeviceFilter(int versionCode, int filterType, byte[] bytes, boolean flag) {
        this.versionCode = versionCode;
        this.filterType = filterType;
        this.bytes = bytes;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NearbyDeviceFilter)) {
            return false;
        }
        NearbyDeviceFilter other = (NearbyDeviceFilter) o;
        return this.versionCode == other.versionCode &&
                this.filterType == other.filterType &&
                Arrays.equals(this.bytes, other.bytes) &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.filterType, this.bytes, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.filterType);
        ParcelReader.writeByteArray(parcel, 2, this.bytes, false);
        ParcelReader.writeBoolean(parcel, 3, this.flag);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
