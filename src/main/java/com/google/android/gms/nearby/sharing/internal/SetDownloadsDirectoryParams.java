/*
 * Packs a downloads directory path and an optional status callback for a binder call. The public
 * constructor turns the caller's raw IBinder into a StatusCallback, and writeToParcel turns it
 * back into a binder. As a result, equals and hashCode compare the wrapped callback, while only
 * its binder is sent.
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

public final class SetDownloadsDirectoryParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(11);

    /**
     * The directory to save downloads in
     */
    public String downloadsDirectory;

    private StatusCallback statusCallback;

    private SetDownloadsDirectoryParams() {
    }

    public SetDownloadsDirectoryParams(String downloadsDirectory, IBinder callbackBinder) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            // queryLocalInterface returns the in-process object only when the binder lives in this
            // process under that descriptor. Otherwise the binder is wrapped in a
            // StatusCallbackProxy.
            IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = localInterface instanceof StatusCallback ? (StatusCallback) localInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        this.downloadsDirectory = downloadsDirectory;
        this.statusCallback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetDownloadsDirectoryParams)) {
            return false;
        } else {
            SetDownloadsDirectoryParams params = (SetDownloadsDirectoryParams) other;
            return !CommonUtils.areEqual(this.downloadsDirectory, params.downloadsDirectory) ? false : CommonUtils.areEqual(this.statusCallback, params.statusCallback);
        }
    }

    @Override
    public final int hashCode() {
        // With both fields null this is 31 * (31 * 1 + 0) + 0 = 961. The path field is public, so
        // changing it after construction changes the hash.
        return Arrays.hashCode(new Object[]{this.downloadsDirectory, this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be handed to finishHeader after the last
        // field. A null callback is written as a null binder under id 2.
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, downloadsDirectory, false);
        ParcelReader.writeBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
