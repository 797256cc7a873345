// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.StartRangingParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB start ranging request, with its fields by id: binder (1), parameters (2),
 * callbackBinder (3).
 */
public class StartRangingParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(12);
    public final IBinder binder;
    public final RangingParametersParams parameters;
    public final IBinder callbackBinder;

    public StartRangingParams(IBinder binder, RangingParametersParams parameters, IBinder callbackBinder) {
        this.binder = binder;
        this.parameters = parameters;
        this.callbackBinder = callbackBinder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StartRangingParams)) {
            return false;
        }
        StartRangingParams other = (StartRangingParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.parameters, other.parameters) &&
                Objects.equals(this.callbackBinder, other.callbackBinder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.parameters, this.callbackBinder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeParcelable(parcel, 2, this.parameters, flags, false);
        ParcelReader.writeIBinder(parcel, 3, this.callbackBinder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
