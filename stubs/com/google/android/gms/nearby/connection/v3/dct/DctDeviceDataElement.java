// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.connection.v3.dct.DctDeviceDataElement (outside library, not rebuilt here).
package com.google.android.gms.nearby.connection.v3.dct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.DctDeviceDataElementCreator;
import unnamed.ParcelReader;

/**
 * One data element of a DCT device: its type (field 1) and value bytes (field 2). Elements of
 * equal type and content are equal, so lists of them compare by content.
 */
public class DctDeviceDataElement extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DctDeviceDataElementCreator();
    public final int type;
    public final byte[] value;

    public DctDeviceDataElement(int type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DctDeviceDataElement)) {
            return false;
        }
        DctDeviceDataElement other = (DctDeviceDataElement) o;
        return this.type == other.type && Arrays.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.type), Integer.valueOf(Arrays.hashCode(this.value))});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.type);
        ParcelReader.writeByteArray(parcel, 2, this.value, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
