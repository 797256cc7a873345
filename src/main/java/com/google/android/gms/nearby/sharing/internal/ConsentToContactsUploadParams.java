/*
 * Wraps only an optional status callback as a SafeParcelable argument object. The constructor
 * turns the IBinder into a StatusCallback, and writeToParcel turns it back with asBinder() as
 * field 1. equals and hashCode depend on that one field alone.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ConsentToContactsUploadParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; the argument goes to
     * SharingParcelCreator unchanged.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(12);
    private StatusCallback statusCallback;

    public ConsentToContactsUploadParams(IBinder statusCallbackBinder) {
        StatusCallback statusCallbackProxy;
        // A null binder yields a null callback, which is written as a null binder.
        if (statusCallbackBinder == null) {
            statusCallbackProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallbackProxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(statusCallbackBinder);
        }
        this.statusCallback = statusCallbackProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ConsentToContactsUploadParams) {
            return CommonUtils.equal(this.statusCallback, ((ConsentToContactsUploadParams) object).statusCallback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from one element so it stays consistent with equals; a null callback hashes to
        // 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is needed by finishObjectHeader, so the single field write
        // sits between the two calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeIBinder(dest, 1, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the callback null.
     */
    private ConsentToContactsUploadParams() {
    }
}
