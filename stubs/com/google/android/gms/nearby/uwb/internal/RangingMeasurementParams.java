// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangingMeasurementParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB ranging measurement request, with its fields by id: confidence (1), value (2).
 */
public class RangingMeasurementParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(6);
    public final int confidence;
    public final float value;

    public RangingMeasurementParams(int confidence, float value) {
        this.confidence = confidence;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingMeasurementParams)) {
            return false;
        }
        RangingMeasurementParams other = (RangingMeasurementParams) o;
        return this.confidence == other.confidence &&
                Float.compare(this.value, other.value) == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.confidence, this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.confidence);
        ParcelReader.writeFloat(parcel, 2, this.value);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
