/*
 * Wraps a single remote device for a disconnect request. Equality and hashing depend on that
 * device alone, and the device is parceled as one field.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.DisconnectParamsCreator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

public final class DisconnectParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DisconnectParamsCreator();
    public ParcelableRemoteDevice device;

    private DisconnectParams() {
    }

    public DisconnectParams(ParcelableRemoteDevice device) {
        this.device = device;
    }

    @Override
    public final int hashCode() {
        // A one-element array. For a null device the hash is 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.device});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof DisconnectParams) {
            DisconnectParams other = (DisconnectParams) o;
            return CommonUtils.equal(this.device, other.device);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // The device goes under field id 2, while the other single-device messages here use id 1.
        // Whatever reads this type back has to use id 2.
        ParcelReader.writeParcelable(dest, 2, this.device, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
