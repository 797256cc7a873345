// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangeDataNtfConfigParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB range data ntf config request, with its fields by id: configType (1), proximityNear
 * (2), proximityFar (3).
 */
public class RangeDataNtfConfigParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(2);
    public final int configType;
    public final int proximityNear;
    public final int proximityFar;

    public RangeDataNtfConfigParams(int configType, int proximityNear, int proximityFar) {
        this.configType = configType;
        this.proximityNear = proximityNear;
        this.proximityFar = proximityFar;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangeDataNtfConfigParams)) {
            return false;
        }
        RangeDataNtfConfigParams other = (RangeDataNtfConfigParams) o;
        return this.configType == other.configType &&
                this.proximityNear == other.proximityNear &&
                this.proximityFar == other.proximityFar;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.configType, this.proximityNear, this.proximityFar});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.configType);
        ParcelReader.writeInt(parcel, 2, this.proximityNear);
        ParcelReader.writeInt(parcel, 3, this.proximityFar);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
