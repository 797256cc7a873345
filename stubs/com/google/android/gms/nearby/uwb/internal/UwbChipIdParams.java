// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbChipIdParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB chip id request, with its fields by id: chipId (1).
 */
public class UwbChipIdParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(16);
    public final String chipId;

    public UwbChipIdParams(String chipId) {
        this.chipId = chipId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbChipIdParams)) {
            return false;
        }
        UwbChipIdParams other = (UwbChipIdParams) o;
        return Objects.equals(this.chipId, other.chipId);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.chipId});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.chipId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
