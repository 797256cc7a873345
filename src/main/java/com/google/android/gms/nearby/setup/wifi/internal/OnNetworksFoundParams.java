/*
 * Wraps the array of networks found by a scan so the whole list crosses Binder as one Parcelable,
 * written as a typed array in field 1. Equality and hashing work element by element, not by array
 * identity.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.OnNetworksFoundParamsCreator;
import unnamed.ParcelReader;

public final class OnNetworksFoundParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnNetworksFoundParamsCreator();
    public ParcelableWifiNetwork[] networks;

    private OnNetworksFoundParams() {
    }

    public OnNetworksFoundParams(ParcelableWifiNetwork[] networks) {
        this.networks = networks;
    }

    public final int hashCode() {
        // The outer Arrays.hashCode over one element gives 31 plus the inner array hash. For
        // example, a null array (inner hash 0) hashes to 31, and an empty array (inner hash 1)
        // hashes to 32.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.networks))});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OnNetworksFoundParams) {
            OnNetworksFoundParams onNetworksFoundParams = (OnNetworksFoundParams) object;
            // Arrays.equals needs the same length and pairwise equal elements in the same order;
            // two null arrays count as equal.
            if (Arrays.equals(this.networks, onNetworksFoundParams.networks)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedArray(parcel, 1, this.networks, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
