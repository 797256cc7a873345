// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.DiscoveryParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.DiscoveryFilter;
import com.google.android.gms.nearby.presence.DiscoveryOptions;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence discovery request, with its fields by id: callback (1), binder (2),
 * discoveryFilter (3), discoveryOptions (4).
 */
public class DiscoveryParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(2);
    public final IBinder callback;
    public final IBinder binder;
    public final DiscoveryFilter discoveryFilter;
    public final DiscoveryOptions discoveryOptions;

    public DiscoveryParams(IBinder callback, IBinder binder, DiscoveryFilter discoveryFilter, DiscoveryOptions discoveryOptions) {
        this.callback = callback;
        this.binder = binder;
        this.discoveryFilter = discoveryFilter;
        this.discoveryOptions = discoveryOptions;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryParams)) {
            return false;
        }
        DiscoveryParams other = (DiscoveryParams) o;
        return Objects.equals(this.callback, other.callback) &&
                Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.discoveryFilter, other.discoveryFilter) &&
                Objects.equals(this.discoveryOptions, other.discoveryOptions);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.callback, this.binder, this.discoveryFilter, this.discoveryOptions});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.callback);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.writeParcelable(parcel, 3, this.discoveryFilter, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.discoveryOptions, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
