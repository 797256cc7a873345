// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.TriggerSassForUsageParams (outside library, not rebuilt here).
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
 * Fast Pair trigger SASS for usage request, with its fields by id: value (1), binder (2).
 */
public class TriggerSassForUsageParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(12);
    public final int value;
    public final IBinder binder;

    public TriggerSassForUsageParams(int value, IBinder binder) {
        this.value = value;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TriggerSassForUsageParams)) {
            return false;
        }
        TriggerSassForUsageParams other = (TriggerSassForUsageParams) o;
        return this.value == other.value &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.value, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.value);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
