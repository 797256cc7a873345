/*
 * Wraps an optional status callback and an optional binder token so they can be sent across a
 * Parcel. The constructor turns each raw IBinder into a typed object. It reuses the in-process
 * object when queryLocalInterface returns one of the right type and wraps the binder in a proxy
 * otherwise. writeToParcel turns both back into binders as fields 1 and 2, and equals and hashCode
 * work on the two wrapped objects together.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BinderTokenProxy;
import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class UnsuspendParams extends AbstractSafeParcelable {
    public UnsuspendParams(IBinder binder,
            IBinder binder2) {
        StatusCallback statusCallback;
        // Starts as null so that a null binder2 skips the lookup and leaves the token null.
        BinderTokenProxy binderToken = null;
        // A null binder leaves the callback null, which writeToParcel writes as a null binder.
        if (binder == null) {
            statusCallback = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallback = queryLocalInterface instanceof StatusCallback
                ? (StatusCallback) queryLocalInterface
                : new StatusCallbackProxy(binder);
        }
        if (binder2 != null) {
            // A lookup result that is not a BinderTokenProxy, including null for a binder from
            // another process, falls back to a new proxy around binder2.
            IInterface queryLocalInterface2 = binder2.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBinderToken");
            binderToken = queryLocalInterface2 instanceof BinderTokenProxy
                ? (BinderTokenProxy) queryLocalInterface2
                : new BinderTokenProxy(binder2);
        }
        this.statusCallback = statusCallback;
        this.bindToken = binderToken;
    }

    private StatusCallback statusCallback;
    private BinderTokenProxy bindToken;

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UnsuspendParams) {
            UnsuspendParams unsuspendParams = (UnsuspendParams) obj;
            if (CommonUtils.equal(this.statusCallback, unsuspendParams.statusCallback)
                    && CommonUtils.equal(this.bindToken, unsuspendParams.bindToken)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.statusCallback, this.bindToken});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a start position that finishHeader needs to close the block, so both
        // field writes must stay between the two calls.
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
        // The token is written as its wrapped binder field, or as null when no token was given.
        ParcelReader.writeBinder(parcel, 2, this.bindToken == null ? null : this.bindToken.binder);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * Leaves both fields null.
     */
    private UnsuspendParams() {}

    public static final Parcelable.Creator CREATOR = new ParamsCreator5(4);
}
