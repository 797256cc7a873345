// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangeLimitsConfigParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB range limits config request, with its fields by id: firstLimit (1), secondLimit (2).
 */
public class RangeLimitsConfigParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(3);
    public final int firstLimit;
    public final int secondLimit;

    public RangeLimitsConfigParams(int firstLimit, int secondLimit) {
        this.firstLimit = firstLimit;
        this.secondLimit = secondLimit;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangeLimitsConfigParams)) {
            return false;
        }
        RangeLimitsConfigParams other = (RangeLimitsConfigParams) o;
        return this.firstLimit == other.firstLimit &&
                this.secondLimit == other.secondLimit;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.firstLimit, this.secondLimit});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.firstLimit);
        ParcelReader.writeInt(parcel, 2, this.secondLimit);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
