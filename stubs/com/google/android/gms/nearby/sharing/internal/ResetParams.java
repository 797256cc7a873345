// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.ResetParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator4;
import unnamed.ParcelReader;

/**
 * Nearby Share reset request, with its fields by id: binder (1).
 */
public class ResetParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(3);
    public final IBinder binder;

    public ResetParams(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResetParams)) {
            return false;
        }
        ResetParams other = (ResetParams) o;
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
