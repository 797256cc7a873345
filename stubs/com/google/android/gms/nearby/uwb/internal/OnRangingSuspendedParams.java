// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.OnRangingSuspendedParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB on ranging suspended callback, with its fields by id: device (1), reason (2).
 */
public class OnRangingSuspendedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(0);
    public final UwbDeviceParams device;
    public final int reason;

    public OnRangingSuspendedParams(UwbDeviceParams device, int reason) {
        this.device = device;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OnRangingSuspendedParams)) {
            return false;
        }
        OnRangingSuspendedParams other = (OnRangingSuspendedParams) o;
        return Objects.equals(this.device, other.device) &&
                this.reason == other.reason;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.device, this.reason});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.device, flags, false);
        ParcelReader.writeInt(parcel, 2, this.reason);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
