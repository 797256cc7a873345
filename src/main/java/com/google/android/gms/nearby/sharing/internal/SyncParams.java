/*
 * Packs a sync mode and an optional status callback for a binder call. The constructor resolves
 * the raw IBinder to a StatusCallback. As in SetFastInitNotificationEnabledParams, the callback
 * comes first everywhere: it takes id 1 on the wire and the int mode takes id 2.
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

public final class SyncParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(18);

    /**
     * The sync mode
     */
    public int syncMode;

    private StatusCallback statusCallback;

    private SyncParams() {
    }

    public SyncParams(IBinder callbackBinder,
            int syncMode) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            // A StatusCallback found in this process is used directly; any other binder is wrapped
            // in a StatusCallbackProxy.
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = localInterface instanceof StatusCallback ? (StatusCallback) localInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        this.statusCallback = callback;
        this.syncMode = syncMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SyncParams)) {
            return false;
        } else {
            SyncParams params = (SyncParams) other;
            // The mode is autoboxed to Integer for areEqual and checked only after the callbacks
            // match.
            return !CommonUtils.areEqual(this.statusCallback, params.statusCallback) ? false :
                    CommonUtils.areEqual(this.syncMode, params.syncMode);
        }
    }

    @Override
    public final int hashCode() {
        // With no callback and sync mode 1 the result is 31 * (31 * 1 + 0) + 1 = 962.
        return Arrays.hashCode(new Object[]{this.statusCallback, this.syncMode});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder());
        // The mode is written exactly as stored, so any int the constructor received goes onto the
        // wire.
        ParcelReader.writeInt(parcel, 2, syncMode);
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
