// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.SassBlockSwitchForUsageParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair SASS block switch for usage request, with its fields by id: value (1).
 */
public class SassBlockSwitchForUsageParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(6);
    public final int value;

    public SassBlockSwitchForUsageParams(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SassBlockSwitchForUsageParams)) {
            return false;
        }
        SassBlockSwitchForUsageParams other = (SassBlockSwitchForUsageParams) o;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.value);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
