/*
 * Packs whether the Fast Init notification is enabled, plus an optional status callback, for a
 * binder call. Unlike SetEnabledParams, the callback comes first: in the constructor, in equals,
 * in hashCode and on the wire. There it takes id 1 and the flag takes id 2.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator4;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class SetFastInitNotificationEnabledParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(13);

    /**
     * If the Fast Init notification is enabled.
     */
    public boolean enabled;

    private StatusCallback statusCallback;

    private SetFastInitNotificationEnabledParams() {
    }

    public SetFastInitNotificationEnabledParams(IBinder callbackBinder, boolean enabled) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            // A local interface that is a StatusCallback is reused as is. Any other binder,
            // including one from another process, gets a StatusCallbackProxy.
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = localInterface instanceof StatusCallback ? (StatusCallback) localInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        // Both fields are set only after the callback is resolved, so a null binder leaves
        // statusCallback null.
        this.statusCallback = callback;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetFastInitNotificationEnabledParams)) {
            return false;
        } else {
            SetFastInitNotificationEnabledParams params = (SetFastInitNotificationEnabledParams) other;
            return !CommonUtils.areEqual(this.statusCallback, params.statusCallback)
                    ? false :
                    CommonUtils.areEqual(this.enabled, params.enabled);
        }
    }

    @Override
    public final int hashCode() {
        // With no callback and enabled false, Boolean.FALSE hashes to 1237, so the result is 31 *
        // (31 * 1 + 0) + 1237 = 2198.
        return Arrays.hashCode(new Object[]{this.statusCallback, this.enabled});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelReader.beginHeader(parcel);
        // Id 1 here is the callback binder, not the flag, so swapping the ids changes the wire
        // layout.
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.writeBoolean(parcel, 2, enabled);
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
