// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.GetDevicesParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.DiscoveryFilter;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence get devices request, with its fields by id: binder (1), discoveryFilter (2).
 */
public class GetDevicesParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(4);
    public final IBinder binder;
    public final DiscoveryFilter discoveryFilter;

    public GetDevicesParams(IBinder binder, DiscoveryFilter discoveryFilter) {
        this.binder = binder;
        this.discoveryFilter = discoveryFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetDevicesParams)) {
            return false;
        }
        GetDevicesParams other = (GetDevicesParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.discoveryFilter, other.discoveryFilter);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.discoveryFilter});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeParcelable(parcel, 2, this.discoveryFilter, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
