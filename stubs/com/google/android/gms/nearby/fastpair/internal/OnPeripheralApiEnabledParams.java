// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.OnPeripheralApiEnabledParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair on peripheral api enabled callback, with no fields.
 */
public class OnPeripheralApiEnabledParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(0);
    /** The callback carries no fields; the int only picks this constructor. */
    public OnPeripheralApiEnabledParams(int unused) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OnPeripheralApiEnabledParams;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
