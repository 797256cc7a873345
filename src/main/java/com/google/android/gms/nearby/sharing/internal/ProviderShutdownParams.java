/*
 * Wraps one status callback into an AbstractSafeParcelable request with no other data. The
 * constructor converts the given IBinder into a StatusCallback, using the local object found under
 * the status-callback descriptor or else a StatusCallbackProxy. writeToParcel converts it back
 * with asBinder and writes it as the strong binder in field 1. equals and hashCode depend only on
 * this callback.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ProviderShutdownParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(9);

    /**
     * The only state; equals, hashCode and the parcel output all come from it.
     */
    private StatusCallback statusCallback;

    public ProviderShutdownParams(IBinder IBinderStatusCallback) {
        StatusCallback statusCallback;
        // A null binder leaves statusCallback null, which writeToParcel writes as a null binder.
        if (IBinderStatusCallback == null) {
            statusCallback = null;
        } else {
            // The lookup succeeds only for an in-process binder registered under this descriptor;
            // anything else falls to the proxy branch.
            IInterface iInterface = IBinderStatusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
                statusCallback = (StatusCallback) iInterface;
            } else {
                statusCallback = new StatusCallbackProxy(IBinderStatusCallback);
            }
        }

        this.statusCallback = statusCallback;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof ProviderShutdownParams)) {
            paramObject = (ProviderShutdownParams) paramObject;
            // Equal exactly when the two callbacks compare equal under CommonUtils.equal.
            return CommonUtils.equal(statusCallback, ((ProviderShutdownParams) paramObject).statusCallback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A single null element hashes to 31 (1 * 31 + 0).
        return Arrays.hashCode(new Object[]{statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int j = ParcelReader.beginHeader(parcel);
        // asBinder gives back the binder form for writeStrongBinder, inside the frame that j marks
        // for finishHeader.
        ParcelReader.writeStrongBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private ProviderShutdownParams() {}
}
