package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnTargetFoundParamsCreator;
import unnamed.ParcelReader;

/**
 * Notifies that a target was found. It pairs the remote device with the found-target info, uses
 * both fields for equals and hashCode, and parcels them as fields 1 and 2.
 */
public final class OnTargetFoundParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnTargetFoundParamsCreator();
    public ParcelableRemoteDevice device;
    public ParcelableFoundTargetInfo foundTargetInfo;

    private OnTargetFoundParams() {
    }

    public OnTargetFoundParams(ParcelableRemoteDevice device, ParcelableFoundTargetInfo foundTargetInfo) {
        this.device = device;
        this.foundTargetInfo = foundTargetInfo;
    }

    @Override
    public final int hashCode() {
        // Two fields mixed in order. With both null the result is 961.
        return Arrays.hashCode(new Object[]{this.device, this.foundTargetInfo});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OnTargetFoundParams) {
            OnTargetFoundParams other = (OnTargetFoundParams) o;
            // Uses the same fields as hashCode, so equal objects always share a hash.
            return CommonUtils.equal(this.device, other.device) && CommonUtils.equal(this.foundTargetInfo, other.foundTargetInfo);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // Device at id 1 and found-target info at id 2. The nested info writes its own header
        // inside this one.
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        ParcelReader.writeParcelable(dest, 2, this.foundTargetInfo, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
