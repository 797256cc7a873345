// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.RegisterConnectionSwitchListenerParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair register connection switch listener request, with its fields by id: binder (1), binder2
 * (2), values (3).
 */
public class RegisterConnectionSwitchListenerParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(2);
    public final IBinder binder;
    public final IBinder binder2;
    public final int[] values;

    public RegisterConnectionSwitchListenerParams(IBinder binder, IBinder binder2, int[] values) {
        this.binder = binder;
        this.binder2 = binder2;
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterConnectionSwitchListenerParams)) {
            return false;
        }
        RegisterConnectionSwitchListenerParams other = (RegisterConnectionSwitchListenerParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.binder2, other.binder2) &&
                Arrays.equals(this.values, other.values);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.binder2, this.values});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeIBinder(parcel, 2, this.binder2);
        ParcelReader.writeIntArray(parcel, 3, this.values);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
