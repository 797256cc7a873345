// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RemoveControleeParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB remove controlee request, with its fields by id: binder (1), address (2).
 */
public class RemoveControleeParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(11);
    public final IBinder binder;
    public final UwbAddressParams address;

    public RemoveControleeParams(IBinder binder, UwbAddressParams address) {
        this.binder = binder;
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RemoveControleeParams)) {
            return false;
        }
        RemoveControleeParams other = (RemoveControleeParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.address, other.address);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.address});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeParcelable(parcel, 2, this.address, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
