/*
 * Packs a Nearby Sharing visibility value and an optional status callback for a binder call. The
 * constructor resolves the raw IBinder to a StatusCallback. writeToParcel writes the visibility as
 * an int under id 1 and the callback's binder under id 2, passing the int through as given.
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

public final class SetVisibilityParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(14);

    /**
     * The Nearby Sharing visibility
     */
    public int visibility;

    private StatusCallback statusCallback;

    private SetVisibilityParams() {
    }

    public SetVisibilityParams(int visibility, IBinder callbackBinder) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            // A null result from queryLocalInterface, or an object that is not a StatusCallback,
            // leads to a StatusCallbackProxy wrapping the binder.
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = localInterface instanceof StatusCallback ? (StatusCallback) localInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        this.visibility = visibility;
        this.statusCallback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetVisibilityParams)) {
            return false;
        } else {
            SetVisibilityParams params = (SetVisibilityParams) other;
            // visibility is autoboxed to Integer, so two params are equal only when the numbers
            // match and areEqual accepts both callbacks.
            return !CommonUtils.areEqual(this.visibility, params.visibility)
                    ? false :
                    CommonUtils.areEqual(this.statusCallback, params.statusCallback);
        }
    }

    @Override
    public final int hashCode() {
        // With visibility 2 and no callback the result is 31 * (31 * 1 + 2) + 0 = 1023.
        return Arrays.hashCode(new Object[]{this.visibility, this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeInt(parcel, 1, visibility);
        ParcelReader.writeBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
