/*
 * Carries the ShareTarget to cancel and an optional status callback as a SafeParcelable argument
 * object. The constructor resolves the incoming IBinder into a StatusCallback. writeToParcel
 * reverses that with asBinder(), writing the target as field 1 and the callback binder as field 2.
 * equals and hashCode cover both fields, so two instances match only when target and callback both
 * match.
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
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class CancelParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel;
     * SharingParcelCreator receives the argument as written.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(11);
    public ShareTarget shareTarget;
    private StatusCallback statusCallback;

    public CancelParams(ShareTarget shareTarget, IBinder statusCallbackBinder) {
        StatusCallback statusCallbackProxy;
        // With no binder the callback stays null and is later written as a null binder.
        if (statusCallbackBinder == null) {
            statusCallbackProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallbackProxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(statusCallbackBinder);
        }
        this.shareTarget = shareTarget;
        statusCallback = statusCallbackProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CancelParams) {
            CancelParams cancelParams = (CancelParams) object;
            if (CommonUtils.equal(this.shareTarget, cancelParams.shareTarget) && CommonUtils.equal(this.statusCallback, cancelParams.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; for a null target and null callback the result is
        // 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.shareTarget, this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field writes must come after this call and before finishObjectHeader, which receives the
        // returned start position.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, this.shareTarget, flags, false);
        // Writes a null binder when the constructor got none; otherwise asBinder() gives the
        // binder behind the stored callback.
        ParcelReader.writeIBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves both fields null.
     */
    private CancelParams() {
    }
}
