// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.SetAllowPermissionAutoParams (outside library, not rebuilt here).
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
 * Nearby Share set allow permission auto request, with its fields by id: flag (1), binder (2).
 */
public class SetAllowPermissionAutoParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(7);
    public final boolean flag;
    public final IBinder binder;

    public SetAllowPermissionAutoParams(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetAllowPermissionAutoParams)) {
            return false;
        }
        SetAllowPermissionAutoParams other = (SetAllowPermissionAutoParams) o;
        return this.flag == other.flag &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.flag, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.flag);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
