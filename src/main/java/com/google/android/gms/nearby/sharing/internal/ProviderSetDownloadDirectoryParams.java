/*
 * Carries a download directory string and a status callback as an AbstractSafeParcelable request.
 * The constructor resolves the callback binder to a StatusCallback, taking the in-process
 * implementation from queryLocalInterface when it exists and wrapping the binder in a
 * StatusCallbackProxy otherwise. writeToParcel writes the directory as string field 1 and the
 * callback's binder as field 2. equals and hashCode use the directory and the callback together.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ProviderSetDownloadDirectoryParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(8);

    /**
     * Public; written as string field 1, and changing it changes equality and the hash.
     */
    public String downloadDirectory;

    /**
     * Assigned only in the constructor from the resolved binder, never from a raw IBinder.
     */
    private StatusCallback statusCallback;

    public ProviderSetDownloadDirectoryParams(String downloadDirectory, IBinder IBinderStatusCallback) {
        StatusCallback statusCallback;
        // A null binder leaves the callback null; writeToParcel then writes a null binder.
        if (IBinderStatusCallback == null) {
            statusCallback = null;
        } else {
            // A binder from another process makes this return null, which fails the instanceof
            // check, so the binder gets wrapped in a proxy.
            IInterface iInterface = IBinderStatusCallback.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
                statusCallback = (StatusCallback) iInterface;
            } else {
                statusCallback = new StatusCallbackProxy(IBinderStatusCallback);
            }
        }

        this.downloadDirectory = downloadDirectory;
        this.statusCallback = statusCallback;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof ProviderSetDownloadDirectoryParams)) {
            paramObject = (ProviderSetDownloadDirectoryParams) paramObject;
            // True only when both the directory strings and the callbacks match under
            // CommonUtils.equal.
            if ((CommonUtils.equal(downloadDirectory, ((ProviderSetDownloadDirectoryParams) paramObject).downloadDirectory)) &&
                    (CommonUtils.equal(statusCallback, ((ProviderSetDownloadDirectoryParams) paramObject).statusCallback))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both values null the hash is 961 (31, then 31 * 31); a non-null directory
        // contributes its String hash at the first step.
        return Arrays.hashCode(new Object[]{downloadDirectory, statusCallback });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is the string and field 2 the binder; j from beginHeader has to reach
        // finishHeader after both are written.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, downloadDirectory, false);
        ParcelReader.writeStrongBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private ProviderSetDownloadDirectoryParams() {}
}
