/*
 * Holds a ShareTarget and a status callback and writes them to a Parcel as an
 * AbstractSafeParcelable request. The constructor converts the callback binder into a
 * StatusCallback, reusing the local object when queryLocalInterface finds one and wrapping the
 * binder in a StatusCallbackProxy otherwise. writeToParcel places the target in field 1 and the
 * callback binder in field 2. equals and hashCode consider both fields.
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

public final class ProviderDenyParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(5);

    /**
     * Public; part of both equality and the hash, so mutating it affects lookups in hash-based
     * collections.
     */
    public ShareTarget shareTarget;

    /**
     * Typed view of the caller's binder; the raw binder is recovered by asBinder when writing.
     */
    private StatusCallback statusCallback;

    public ProviderDenyParams(ShareTarget shareTarget, IBinder statusCallbackBinder) {
        StatusCallback binderStatusCallback;
        // A null binder leaves the callback null; writeToParcel then writes a null binder.
        if (statusCallbackBinder == null) {
            binderStatusCallback = null;
        } else {
            // queryLocalInterface finds an object only for an in-process binder registered under
            // this descriptor; any other binder gets wrapped.
            IInterface iInterface = statusCallbackBinder.queryLocalInterface(
                    "com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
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
        if ((paramObject instanceof ProviderDenyParams)) {
            paramObject = (ProviderDenyParams) paramObject;
            // Returns true only when the target and the callback both match.
            if ((CommonUtils.equal(shareTarget, ((ProviderDenyParams) paramObject).shareTarget)) &&
                    (CommonUtils.equal(statusCallback, ((ProviderDenyParams) paramObject).statusCallback))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Two null fields hash to 961, since each element adds as 31 * h + hash.
        return Arrays.hashCode(new Object[]{shareTarget, statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The target is written before the callback so they land as ids 1 and 2, and j must reach
        // finishHeader once both are in.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        ParcelReader.writeStrongBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private ProviderDenyParams() {}
}
