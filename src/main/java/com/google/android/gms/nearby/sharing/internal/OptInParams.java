/*
 * Wraps a single status callback in an AbstractSafeParcelable request. The IBinder given to the
 * constructor is turned into a StatusCallback, either the local implementation returned by
 * queryLocalInterface or a new StatusCallbackProxy. writeToParcel sends it back out as a strong
 * binder in field 1. equals and hashCode compare and hash only that callback.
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

public final class OptInParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(2);

    /**
     * Sole field; two instances are equal exactly when CommonUtils.equal accepts their callbacks.
     */
    private StatusCallback statusCallback;

    public OptInParams(IBinder paramIBinder) {
        StatusCallback object;
        // A null binder leaves statusCallback null, which writeToParcel writes as a null binder.
        if (paramIBinder == null) {
            object = null;
        } else {
            // The descriptor string must match the one the callback's binder was registered under,
            // or the lookup misses and the binder is wrapped in a proxy instead.
            IInterface iInterface = paramIBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
                object = (StatusCallback) iInterface;
            } else {
                object = new StatusCallbackProxy(paramIBinder);
            }
        }
        statusCallback = object;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof OptInParams)) {
            paramObject = (OptInParams) paramObject;
            return CommonUtils.equal(statusCallback, ((OptInParams) paramObject).statusCallback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null callback hashes to 31, because the array holds one element contributing 0.
        return Arrays.hashCode(new Object[]{statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int j = ParcelReader.beginHeader(parcel);
        // asBinder converts the typed callback back to the binder form that writeStrongBinder
        // needs.
        ParcelReader.writeStrongBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private OptInParams() {}
}
