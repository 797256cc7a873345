// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbChipIdsParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB chip ids request, with its fields by id: chipIds (1), defaultIndex (2).
 */
public class UwbChipIdsParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(17);
    public final String[] chipIds;
    public final int defaultIndex;

    public UwbChipIdsParams(String[] chipIds, int defaultIndex) {
        this.chipIds = chipIds;
        this.defaultIndex = defaultIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbChipIdsParams)) {
            return false;
        }
        UwbChipIdsParams other = (UwbChipIdsParams) o;
        return Arrays.deepEquals(this.chipIds, other.chipIds) &&
                this.defaultIndex == other.defaultIndex;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.chipIds, this.defaultIndex});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeStringArray(parcel, 1, this.chipIds);
        ParcelReader.writeInt(parcel, 2, this.defaultIndex);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
