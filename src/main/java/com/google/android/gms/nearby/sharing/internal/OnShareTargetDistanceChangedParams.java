/*
 * Bundles a ShareTarget, an int distance and RangingData into one safe-parcelable object for a
 * binder call. equals and hashCode cover all three values. writeToParcel writes the target, the
 * distance and the ranging data as fields 1, 2 and 3, in that order.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.RangingData;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class OnShareTargetDistanceChangedParams extends AbstractSafeParcelable {
    /**
     * Static creator that Android reads to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(16);
    public ShareTarget shareTarget;
    public int distance;
    public RangingData rangingData;

    public OnShareTargetDistanceChangedParams(ShareTarget shareTarget, int distance,
            RangingData rangingData) {
        this.shareTarget = shareTarget;
        this.distance = distance;
        this.rangingData = rangingData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof OnShareTargetDistanceChangedParams) {
            OnShareTargetDistanceChangedParams onShareTargetDistanceChangedParams = (OnShareTargetDistanceChangedParams) o;
            if (CommonUtils.equal(this.shareTarget, onShareTargetDistanceChangedParams.shareTarget)
                    && CommonUtils.equal(this.distance, onShareTargetDistanceChangedParams.distance)
                    && CommonUtils.equal(this.rangingData, onShareTargetDistanceChangedParams.rangingData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // distance is boxed for the array. For a null target, distance 4 and null ranging data: 31
        // → 31 * 31 + 4 = 965 → 965 * 31 + 0 = 29915.
        return Arrays.hashCode(new Object[] { shareTarget, Integer.valueOf(distance),
                rangingData });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The two nested parcelables get the incoming parcel flags, while the distance is written
        // as a plain int. All three writes sit between the header begin and finish calls.
        int begin = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, shareTarget, flags, false);
        ParcelReader.writeInt(dest, 2, distance);
        ParcelReader.writeParcelable(dest, 3, rangingData, flags, false);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private OnShareTargetDistanceChangedParams() {}
}
