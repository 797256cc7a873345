// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbDeviceParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB device request, with its fields by id: address (1).
 */
public class UwbDeviceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(20);
    public final UwbAddressParams address;

    public UwbDeviceParams(UwbAddressParams address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbDeviceParams)) {
            return false;
        }
        UwbDeviceParams other = (UwbDeviceParams) o;
        return Objects.equals(this.address, other.address);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.address});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.address, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
