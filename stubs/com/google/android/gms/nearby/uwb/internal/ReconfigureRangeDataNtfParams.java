// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.ReconfigureRangeDataNtfParams (outside library, not rebuilt here).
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
 * Nearby UWB reconfigure range data ntf request, with its fields by id: binder (1), ntfConfig (2).
 */
public class ReconfigureRangeDataNtfParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(9);
    public final IBinder binder;
    public final RangeDataNtfConfigParams ntfConfig;

    public ReconfigureRangeDataNtfParams(IBinder binder, RangeDataNtfConfigParams ntfConfig) {
        this.binder = binder;
        this.ntfConfig = ntfConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReconfigureRangeDataNtfParams)) {
            return false;
        }
        ReconfigureRangeDataNtfParams other = (ReconfigureRangeDataNtfParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.ntfConfig, other.ntfConfig);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.ntfConfig});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeParcelable(parcel, 2, this.ntfConfig, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
