/*
 * Carries the product ids that a target scan should match and writes them into a Parcel as one
 * array field. Equality compares the ids element by element.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableTargetScanFilterCreator;

public final class ParcelableTargetScanFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTargetScanFilterCreator();
    public ParcelableProductId[] productIds;

    private ParcelableTargetScanFilter() {}

    public ParcelableTargetScanFilter(ParcelableProductId[] productIds) {
        this.productIds = productIds;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the ids calls each ParcelableProductId.hashCode, so equal id bytes
        // give equal filter hashes; a null array hashes to 0 inside and 31 outside.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(productIds))
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof ParcelableTargetScanFilter) {
            ParcelableTargetScanFilter parcelableTargetScanFilter = (ParcelableTargetScanFilter)object;
            return Arrays.equals(productIds, parcelableTargetScanFilter.productIds);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelReader.beginObjectHeader(parcel);
        // Writes the array as field 1 and passes the flags on to each element.
        ParcelReader.writeParcelableArray(parcel, 1, productIds, i, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
