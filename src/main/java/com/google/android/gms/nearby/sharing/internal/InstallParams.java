/*
 * Bundles a ShareTarget, a long id and a status callback into one safe-parcelable object for a
 * binder call. The constructor turns the callback IBinder into a StatusCallback, reusing a local
 * implementation when one exists. equals and hashCode cover all three fields, and writeToParcel
 * writes them as fields 1, 2 and 3 in that order.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class InstallParams extends AbstractSafeParcelable {
    /**
     * Android reads this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(9);
    public ShareTarget shareTarget;
    public long appId;
    private StatusCallback statusCallback;

    /**
     * A null callback binder is accepted here, and writeToParcel then writes a null binder.
     */
    public InstallParams(ShareTarget shareTarget, long appId, IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            // Any local object implementing StatusCallback is reused. A remote binder yields null
            // from this lookup, and its binder is then wrapped in a StatusCallbackProxy.
            IInterface iInterface = statusCallback
                    .queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if (iInterface instanceof StatusCallback) {
                proxy = (StatusCallback) iInterface;
            } else {
                proxy = new StatusCallbackProxy(statusCallback);
            }
        }
        this.shareTarget = shareTarget;
        this.appId = appId;
        this.statusCallback = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof InstallParams) {
            InstallParams installParams = (InstallParams) o;
            if (CommonUtils.equal(this.shareTarget, installParams.shareTarget)
                    && CommonUtils.equal(this.appId, installParams.appId)
                    && CommonUtils.equal(this.statusCallback, installParams.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // appId is boxed with Long.valueOf, whose hash folds the high and low 32 bits together.
        // For a null target, appId 5 and no callback: 31 → 31 * 31 + 5 = 966 → 966 * 31 = 29946.
        return Arrays.hashCode(new Object[] { shareTarget, Long.valueOf(appId), statusCallback });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // The parcel flags received here are passed on to the nested ShareTarget write.
        ParcelReader.writeParcelable(dest, 1, shareTarget, flags, false);
        ParcelReader.writeLong(dest, 2, appId);
        // The binder is taken through asBinder because the field is typed as the StatusCallback
        // interface.
        ParcelReader.writeIBinder(dest, 3, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private InstallParams() {}
}
