/*
 * Has no fields: every instance equals every other, hashes to 0, and writes only an empty object
 * header to a Parcel.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.StopTargetScanParamsCreator;

public final class StopTargetScanParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StopTargetScanParamsCreator();

    public StopTargetScanParams() {
    }

    @Override
    public final int hashCode() {
        // A constant 0 matches equals, which treats every instance as equal.
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || object instanceof StopTargetScanParams;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Begins and immediately finishes the header, so no field tags are written.
        int j = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
