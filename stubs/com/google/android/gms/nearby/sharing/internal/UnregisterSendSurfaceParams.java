// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.UnregisterSendSurfaceParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator5;
import unnamed.ParcelReader;

/**
 * Nearby Share unregister send surface request, with its fields by id: binder (1), binder2 (2).
 */
public class UnregisterSendSurfaceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator5(0);
    public final IBinder binder;
    public final IBinder binder2;

    public UnregisterSendSurfaceParams(IBinder binder, IBinder binder2) {
        this.binder = binder;
        this.binder2 = binder2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnregisterSendSurfaceParams)) {
            return false;
        }
        UnregisterSendSurfaceParams other = (UnregisterSendSurfaceParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.binder2, other.binder2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.binder2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeIBinder(parcel, 2, this.binder2);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
