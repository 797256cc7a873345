/*
 * Wraps a single ShareTarget as a safe-parcelable object for a binder call. Equality and hashing
 * depend only on that target, and writeToParcel writes it as a nested parcelable in field 1.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class OnShareTargetDiscoveredParams extends AbstractSafeParcelable {
    /**
     * Android rebuilds instances from a Parcel through this static creator.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(15);
    public ShareTarget shareTarget;

    public OnShareTargetDiscoveredParams(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof OnShareTargetDiscoveredParams) {
            OnShareTargetDiscoveredParams onShareTargetDiscoveredParams = (OnShareTargetDiscoveredParams) o;
            return CommonUtils.equal(shareTarget, onShareTargetDiscoveredParams.shareTarget);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null target hashes to 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.shareTarget });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // The parcel-write flags are passed on to the nested ShareTarget.
        ParcelReader.writeParcelable(dest, 1, shareTarget, flags, false);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private OnShareTargetDiscoveredParams() {}
}
