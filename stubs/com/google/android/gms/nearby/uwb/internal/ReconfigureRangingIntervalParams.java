// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.ReconfigureRangingIntervalParams (outside library, not rebuilt here).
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
 * Nearby UWB reconfigure ranging interval request, with its fields by id: binder (1), interval (2).
 */
public class ReconfigureRangingIntervalParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(10);
    public final IBinder binder;
    public final int interval;

    public ReconfigureRangingIntervalParams(IBinder binder, int interval) {
        this.binder = binder;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReconfigureRangingIntervalParams)) {
            return false;
        }
        ReconfigureRangingIntervalParams other = (ReconfigureRangingIntervalParams) o;
        return Objects.equals(this.binder, other.binder) &&
                this.interval == other.interval;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.interval});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeInt(parcel, 2, this.interval);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
