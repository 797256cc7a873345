// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbAvailabilityObserverParams (outside library, not rebuilt here).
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
 * Nearby UWB availability observer request, with its fields by id: binder (1).
 */
public class UwbAvailabilityObserverParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(15);
    public final IBinder binder;

    public UwbAvailabilityObserverParams(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbAvailabilityObserverParams)) {
            return false;
        }
        UwbAvailabilityObserverParams other = (UwbAvailabilityObserverParams) o;
        return Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
