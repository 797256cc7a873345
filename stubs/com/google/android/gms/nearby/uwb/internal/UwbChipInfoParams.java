// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbChipInfoParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB chip info request, with its fields by id: chipId (1), x (2), y (3), z (4),
 * chipFlags (5).
 */
public class UwbChipInfoParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(18);
    public final String chipId;
    public final double x;
    public final double y;
    public final double z;
    public final int chipFlags;

    public UwbChipInfoParams(String chipId, double x, double y, double z, int chipFlags) {
        this.chipId = chipId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.chipFlags = chipFlags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbChipInfoParams)) {
            return false;
        }
        UwbChipInfoParams other = (UwbChipInfoParams) o;
        return Objects.equals(this.chipId, other.chipId) &&
                Double.compare(this.x, other.x) == 0 &&
                Double.compare(this.y, other.y) == 0 &&
                Double.compare(this.z, other.z) == 0 &&
                this.chipFlags == other.chipFlags;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.chipId, this.x, this.y, this.z, this.chipFlags});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.chipId, false);
        ParcelReader.writeDouble(parcel, 2, this.x);
        ParcelReader.writeDouble(parcel, 3, this.y);
        ParcelReader.writeDouble(parcel, 4, this.z);
        ParcelReader.writeInt(parcel, 5, this.chipFlags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
