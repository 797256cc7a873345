/*
 * Combines a ShareTarget and a status callback into one AbstractSafeParcelable request. The
 * constructor resolves the callback binder once, using the in-process StatusCallback when one is
 * registered under the status-callback descriptor and a StatusCallbackProxy otherwise.
 * writeToParcel sends the target as field 1 and the callback's binder as field 2. Equality and
 * hashing use the same two fields.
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

public final class ProviderOpenParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(6);

    /**
     * Public and mutable; written as parcelable field 1.
     */
    public ShareTarget shareTarget;

    /**
     * Set once in the constructor; null, a local StatusCallback or a proxy around the given
     * binder.
     */
    private StatusCallback statusCallback;

    public ProviderOpenParams(ShareTarget shareTarget, IBinder paramIBinder){
        StatusCallback localObject;
        // A null binder leaves the callback null; writeToParcel then writes a null binder.
        if (paramIBinder == null) {
            localObject = null;
        }else {
            // For a binder from another process this returns null, the instanceof test fails and
            // the binder is wrapped in a StatusCallbackProxy.
            IInterface iInterface = paramIBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
                localObject = (StatusCallback)iInterface;
            } else {
                localObject = new StatusCallbackProxy(paramIBinder);
            }
        }
        this.shareTarget = shareTarget;
        statusCallback = localObject;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof ProviderOpenParams)) {
            paramObject = (ProviderOpenParams) paramObject;
            // Both fields must be equal under CommonUtils.equal for a true result.
            if ((CommonUtils.equal(shareTarget, ((ProviderOpenParams) paramObject).shareTarget)) &&
                    (CommonUtils.equal(statusCallback, ((ProviderOpenParams) paramObject).statusCallback))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Element order matters for Arrays.hashCode; with both fields null the result is 961.
        return Arrays.hashCode(new Object[]{shareTarget, statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader must get the j from this beginHeader after field 2, or the frame would not
        // enclose both fields.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        ParcelReader.writeStrongBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private ProviderOpenParams() {}
}
