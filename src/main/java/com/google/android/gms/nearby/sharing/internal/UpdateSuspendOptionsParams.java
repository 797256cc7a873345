/*
 * Carries an optional status callback, an optional binder token and an array of suspend option
 * strings across a Parcel. The constructor resolves each binder to a local implementation of its
 * interface or to a new proxy, and it keeps the string array as given. writeToParcel writes the
 * callback binder, the token binder and the strings as fields 1, 2 and 3 between a begun and a
 * finished header. equals and hashCode combine the two wrapped objects with the contents of the
 * array.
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

public final class UpdateSuspendOptionsParams extends AbstractSafeParcelable {
    public UpdateSuspendOptionsParams(
            IBinder binder,
            IBinder binder2,
            String[] suspendOptions) {
        StatusCallback statusCallback;
        BinderTokenProxy binderToken;
        if (binder == null) {
            statusCallback = null;
        } else {
            // For a binder from another process this lookup gives no StatusCallback, so the binder
            // is wrapped in a StatusCallbackProxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallback = queryLocalInterface instanceof StatusCallback
                ? (StatusCallback) queryLocalInterface
                : new StatusCallbackProxy(binder);
        }
        this.statusCallback = statusCallback;
        if (binder2 == null) {
            binderToken = null;
        } else {
            // A local result is reused only if it is itself a BinderTokenProxy; anything else,
            // null included, gets a fresh proxy around binder2.
            IInterface queryLocalInterface2 = binder2.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBinderToken");
            binderToken = queryLocalInterface2 instanceof BinderTokenProxy
                ? (BinderTokenProxy) queryLocalInterface2
                : new BinderTokenProxy(binder2);
        }
        this.bindToken = binderToken;
        // Stored by reference; a null array is allowed and goes unchanged to writeStringArray.
        this.suspendOptions = suspendOptions;
    }

    private StatusCallback statusCallback;
    private BinderTokenProxy bindToken;
    public String[] suspendOptions;

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UpdateSuspendOptionsParams) {
            UpdateSuspendOptionsParams updateSuspendOptionsParams = (UpdateSuspendOptionsParams) obj;
            // Option order matters: {"a", "b"} does not equal {"b", "a"}.
            if (CommonUtils.equal(this.statusCallback, updateSuspendOptionsParams.statusCallback)
                    && CommonUtils.equal(this.bindToken, updateSuspendOptionsParams.bindToken)
                    && Arrays.equals(this.suspendOptions, updateSuspendOptionsParams.suspendOptions)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.statusCallback, this.bindToken, Integer.valueOf(Arrays.hashCode(this.suspendOptions))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        // A null callback or token is written as a null binder.
        ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.writeBinder(parcel, 2, this.bindToken == null ? null : this.bindToken.binder);
        // The strings go last, as field 3, after both binders.
        ParcelReader.writeStringArray(parcel, 3, this.suspendOptions);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * Leaves every field null.
     */
    private UpdateSuspendOptionsParams() {}

    public static final Parcelable.Creator CREATOR = new ParamsCreator5(6);
}
