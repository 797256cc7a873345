/*
 * Carries one ShareTarget across a Parcel as an AbstractSafeParcelable message, with equality and
 * hashing based only on that target. writeToParcel frames the single field as id 1 between
 * beginHeader and finishHeader. Reading back is left to CREATOR, so a change to the field id here
 * has to be matched on the reading side.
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

public final class OnShareTargetLostParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator3(17);

    /**
     * Public and mutable, so changing it after the object is placed in a hash-based collection
     * changes its hashCode.
     */
    public ShareTarget shareTarget;

    public OnShareTargetLostParams(ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof OnShareTargetLostParams)) {
            paramObject = (OnShareTargetLostParams) paramObject;
            return CommonUtils.equal(shareTarget, ((OnShareTargetLostParams) paramObject).shareTarget);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode starts at 1 and adds 31 times per element, so a null target gives 31 * 1
        // + 0 = 31, and equal targets give equal hashes as equals requires.
        return Arrays.hashCode(new Object[]{shareTarget});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // j is the position returned by beginHeader, and finishHeader needs it after field 1 is
        // written to close the frame.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        ParcelReader.finishHeader(parcel, j);
    }

    private OnShareTargetLostParams() {}
}
