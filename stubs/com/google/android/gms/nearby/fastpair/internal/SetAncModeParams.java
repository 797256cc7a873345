// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.SetAncModeParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.fastpair.SetAncModeRequest;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair set ANC mode request, with its fields by id: setAncModeRequest (1), binder (2).
 */
public class SetAncModeParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(9);
    public final SetAncModeRequest setAncModeRequest;
    public final IBinder binder;

    public SetAncModeParams(SetAncModeRequest setAncModeRequest, IBinder binder) {
        this.setAncModeRequest = setAncModeRequest;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetAncModeParams)) {
            return false;
        }
        SetAncModeParams other = (SetAncModeParams) o;
        return Objects.equals(this.setAncModeRequest, other.setAncModeRequest) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.setAncModeRequest, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.setAncModeRequest, flags, false);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
