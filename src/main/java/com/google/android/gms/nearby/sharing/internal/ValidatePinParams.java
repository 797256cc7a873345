/*
 * Carries an optional status callback, a share target and an array of PIN indices across a Parcel.
 * The constructor resolves the callback binder to a local StatusCallback or a new
 * StatusCallbackProxy, and it stores the target and the array as given. writeToParcel writes these
 * three as fields 1, 2 and 3. equals and hashCode compare the index array by content and order.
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
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ValidatePinParams extends AbstractSafeParcelable {
    public ValidatePinParams(
            IBinder binder,
            ShareTarget shareTarget,
            int[] pinIndices) {
        StatusCallback statusCallback;
        if (binder == null) {
            statusCallback = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");

            // A null or mismatched local interface leads to a proxy that wraps the raw binder.
            statusCallback = queryLocalInterface instanceof StatusCallback
                ? (StatusCallback) queryLocalInterface
                : new StatusCallbackProxy(binder);
        }
        this.statusCallback = statusCallback;
        this.shareTarget = shareTarget;
        this.pinIndices = pinIndices;
    }

    private StatusCallback statusCallback;
    public ShareTarget shareTarget;
    public int[] pinIndices;

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof ValidatePinParams) {
            ValidatePinParams validatePinParams = (ValidatePinParams) obj;
            // The index order matters, so {1, 2} and {2, 1} are not equal.
            if (CommonUtils.equal(this.statusCallback, validatePinParams.statusCallback)
                    && CommonUtils.equal(this.shareTarget, validatePinParams.shareTarget)
                    && Arrays.equals(this.pinIndices, validatePinParams.pinIndices)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on {1, 2} gives 31*(31*1+1)+2 = 994, and that Integer is then combined
        // with the callback and target hashes.
        return Arrays.hashCode(new Object[]{
            this.statusCallback, this.shareTarget, Integer.valueOf(Arrays.hashCode(this.pinIndices))
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        // An instance built with a null binder writes a null binder.
        ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
        // The share target is written as a nested parcelable, using the caller's flags i.
        ParcelReader.writeParcelable(parcel, 2, this.shareTarget, i, false);
        ParcelReader.writeIntArray(parcel, 3, this.pinIndices);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * Leaves every field null.
     */
    private ValidatePinParams() {}

    public static final Parcelable.Creator CREATOR = new ParamsCreator5(7);
}
