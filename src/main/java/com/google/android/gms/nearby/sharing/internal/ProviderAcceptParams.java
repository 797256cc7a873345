/*
 * Builds an AbstractSafeParcelable request from a ShareTarget and a status-callback binder. The
 * constructor resolves the binder to a StatusCallback, preferring a local implementation found by
 * queryLocalInterface and otherwise wrapping it in a StatusCallbackProxy. writeToParcel writes the
 * target as field 1 and the callback's binder as field 2 inside one header frame. equals and
 * hashCode use both fields in that order.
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
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ProviderAcceptParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(3);

    /**
     * Public and mutable; changing it after hashing changes the hash.
     */
    public ShareTarget shareTarget;

    /**
     * Kept as the typed callback, not the raw binder; writeToParcel recovers the binder with
     * asBinder.
     */
    private StatusCallback statusCallback;

    public ProviderAcceptParams(ShareTarget shareTarget, IBinder statusCallbackBinder) {
        StatusCallback binderStatusCallback;
        // A null binder leaves the callback null; writeToParcel then writes a null binder.
        if (statusCallbackBinder == null) {
            binderStatusCallback = null;
        } else {
            // Returns the in-process implementation only when this binder is local; a remote
            // binder returns null and is wrapped below.
            IInterface iInterface = statusCallbackBinder.queryLocalInterface(
                    "com.google.android.gms.common.api.internal.IStatusCallback");
            if (iInterface instanceof StatusCallback) {
                binderStatusCallback = (StatusCallback) iInterface;
            } else {
                binderStatusCallback = new StatusCallbackProxy(statusCallbackBinder);
            }
        }

        this.shareTarget = shareTarget;
        this.statusCallback = binderStatusCallback;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof ProviderAcceptParams)) {
            paramObject = (ProviderAcceptParams) paramObject;
            // Both the target and the callback must match; a mismatch in either returns false.
            if ((CommonUtils.equal(shareTarget, ((ProviderAcceptParams) paramObject).shareTarget)) &&
                    (CommonUtils.equal(statusCallback, ((ProviderAcceptParams) paramObject).statusCallback))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is 961; each element folds in as 31 * h + hash.
        return Arrays.hashCode(new Object[]{shareTarget, statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // j marks where the frame begins, and finishHeader must receive it after field 2 so the
        // frame covers both fields.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        ParcelReader.writeStrongBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private ProviderAcceptParams() {}
}
