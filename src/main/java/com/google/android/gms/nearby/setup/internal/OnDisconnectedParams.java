/*
 * Notifies that a remote device disconnected. It carries that one device, compares and hashes by
 * it, and parcels it as field 1.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnDisconnectedParamsCreator;
import unnamed.ParcelReader;

public final class OnDisconnectedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnDisconnectedParamsCreator();
    public ParcelableRemoteDevice device;

    private OnDisconnectedParams() {
    }

    public OnDisconnectedParams(ParcelableRemoteDevice device) {
        this.device = device;
    }

    @Override
    public final int hashCode() {
        // For a null device, the one-element array hashes to 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.device});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OnDisconnectedParams) {
            OnDisconnectedParams other = (OnDisconnectedParams) o;
            return CommonUtils.equal(this.device, other.device);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // Writes the device under id 1, whereas DisconnectParams uses id 2. The two layouts are
        // not interchangeable even though both hold one device.
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
