// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbAddressParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB address request, with its fields by id: addressBytes (1), addressType (2).
 */
public class UwbAddressParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(14);
    public final byte[] addressBytes;
    public final int addressType;

    public UwbAddressParams(byte[] addressBytes, int addressType) {
        this.addressBytes = addressBytes;
        this.addressType = addressType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbAddressParams)) {
            return false;
        }
        UwbAddressParams other = (UwbAddressParams) o;
        return Arrays.equals(this.addressBytes, other.addressBytes) &&
                this.addressType == other.addressType;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.addressBytes, this.addressType});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.addressBytes, false);
        ParcelReader.writeInt(parcel, 2, this.addressType);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
