/*
 * Packs a Nearby Sharing enabled flag and an optional status callback for a binder call. The
 * constructor resolves the raw IBinder into a StatusCallback, reusing an in-process implementation
 * when one exists. writeToParcel then writes the flag as id 1 and the callback's binder as id 2.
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

public final class SetEnabledParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(12);

    /**
     * The Nearby Sharing enabled state
     */
    public boolean enabled;

    /**
     * Null when the constructor received a null binder.
     */
    private StatusCallback statusCallback;

    private SetEnabledParams() {
    }

    public SetEnabledParams(boolean enabled,
            IBinder callbackBinder) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            // A proxy is built only when the binder has no local StatusCallback, as with a binder
            // from another process.
            callback = localInterface instanceof StatusCallback ? (StatusCallback) localInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        this.enabled = enabled;
        this.statusCallback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetEnabledParams)) {
            return false;
        } else {
            SetEnabledParams params = (SetEnabledParams) other;
            // The boolean is autoboxed for areEqual, and the callbacks are compared only when the
            // flags match.
            return !CommonUtils.areEqual(this.enabled, params.enabled)
                    ? false :
                    CommonUtils.areEqual(this.statusCallback, params.statusCallback);
        }
    }

    @Override
    public final int hashCode() {
        // With enabled true and no callback, Boolean.TRUE hashes to 1231, so the result is 31 *
        // (31 * 1 + 1231) + 0 = 39122.
        return Arrays.hashCode(new Object[]{this.enabled, this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, enabled);
        ParcelReader.writeBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
