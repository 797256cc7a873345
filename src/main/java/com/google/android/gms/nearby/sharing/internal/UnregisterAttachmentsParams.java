/*
 * Carries only an optional status callback for a binder call. The constructor resolves the raw
 * IBinder to a StatusCallback, and writeToParcel sends its binder as the single field, id 1.
 * equals and hashCode depend on that callback alone. It has the same shape as
 * StopQrCodeSessionParams but is a separate class with its own creator argument.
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

public final class UnregisterAttachmentsParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(19);

    /**
     * Null when the constructor received a null binder.
     */
    private StatusCallback statusCallback;

    private UnregisterAttachmentsParams() {
    }

    public UnregisterAttachmentsParams(IBinder callbackBinder) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            // queryLocalInterface returns null for a binder from another process, so such a binder
            // is always wrapped in a StatusCallbackProxy.
            callback = localInterface instanceof StatusCallback ? (StatusCallback) localInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        this.statusCallback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnregisterAttachmentsParams)) {
            return false;
        } else {
            UnregisterAttachmentsParams params = (UnregisterAttachmentsParams) other;
            return CommonUtils.areEqual(this.statusCallback, params.statusCallback);
        }
    }

    @Override
    public final int hashCode() {
        // With no callback the hash is 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishHeader needs the position returned by beginHeader, so every field must be written
        // between these two calls.
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
