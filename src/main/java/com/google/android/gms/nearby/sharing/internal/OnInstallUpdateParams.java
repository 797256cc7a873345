/*
 * Pairs a ShareTarget with AppInstallMetadata so both can be sent over a binder call as one
 * safe-parcelable object. It holds no binders. equals and hashCode compare both values, and
 * writeToParcel writes them as nested parcelables in fields 1 and 2.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.AppInstallMetadata;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class OnInstallUpdateParams extends AbstractSafeParcelable {
    /**
     * Static creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(14);
    public ShareTarget shareTarget;
    public AppInstallMetadata appInstallMetadata;

    public OnInstallUpdateParams(ShareTarget shareTarget, AppInstallMetadata appInstallMetadata) {
        this.shareTarget = shareTarget;
        this.appInstallMetadata = appInstallMetadata;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof OnInstallUpdateParams) {
            OnInstallUpdateParams onInstallUpdateParams = (OnInstallUpdateParams) o;
            if (CommonUtils.equal(this.shareTarget, onInstallUpdateParams.shareTarget)
                    && CommonUtils.equal(this.appInstallMetadata, onInstallUpdateParams.appInstallMetadata)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[] { shareTarget, appInstallMetadata });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel-write flags are passed through unchanged to both nested writes. Both writes
        // must come between the header begin and finish calls.
        int begin = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, shareTarget, flags, false);
        ParcelReader.writeParcelable(dest, 2, appInstallMetadata, flags, false);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private OnInstallUpdateParams() {}
}
