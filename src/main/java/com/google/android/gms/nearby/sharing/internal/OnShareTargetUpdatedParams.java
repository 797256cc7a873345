/*
 * Wraps one ShareTarget as an AbstractSafeParcelable message so it can cross a Parcel. The target
 * is written as field id 1 inside a frame opened by beginHeader and closed by finishHeader. equals
 * and hashCode depend on that field alone.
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

public final class OnShareTargetUpdatedParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator3(18);

    /**
     * Public and reassignable; any change alters both equality and the hash, so do not mutate it
     * while the object sits in a set or map key.
     */
    public ShareTarget shareTarget;

    public OnShareTargetUpdatedParams(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof OnShareTargetUpdatedParams)) {
            paramObject = (OnShareTargetUpdatedParams) paramObject;
            return CommonUtils.equal(shareTarget, ((OnShareTargetUpdatedParams) paramObject).shareTarget);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element Arrays.hashCode hashes to 31 plus the target's hash, and to 31 when the
        // target is null.
        return Arrays.hashCode(new Object[]{shareTarget});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The frame position j must reach finishHeader unchanged once the target has been written.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        ParcelReader.finishHeader(parcel, j);
    }

    private OnShareTargetUpdatedParams() {}
}
