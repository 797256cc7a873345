// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.OnPeripheralApiDisabledParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair on peripheral api disabled callback, with no fields.
 */
public class OnPeripheralApiDisabledParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(1);
    /** The callback carries no fields; the int only picks this constructor. */
    public OnPeripheralApiDisabledParams(int unused) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OnPeripheralApiDisabledParams;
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
