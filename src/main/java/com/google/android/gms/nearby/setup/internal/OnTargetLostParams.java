package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnTargetLostParamsCreator;
import unnamed.ParcelReader;

/**
 * Notifies that a previously seen target was lost. It holds only the remote device, compares and
 * hashes by it, and parcels it as field 1.
 */
public final class OnTargetLostParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnTargetLostParamsCreator();
    public ParcelableRemoteDevice device;

    private OnTargetLostParams() {
    }

    public OnTargetLostParams(ParcelableRemoteDevice device) {
        this.device = device;
    }

    @Override
    public final int hashCode() {
        // For a null device, this hashes to 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.device});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OnTargetLostParams) {
            OnTargetLostParams other = (OnTargetLostParams) o;
            return CommonUtils.equal(this.device, other.device);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // Uses field id 1, like the other single-device notices here and unlike DisconnectParams.
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
