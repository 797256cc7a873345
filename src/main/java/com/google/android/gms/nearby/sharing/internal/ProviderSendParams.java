/*
 * Packs a send request made of a file path string, a ShareTarget, a transfer-update callback and a
 * status callback. The constructor resolves each of the two incoming binders into a typed callback
 * object. writeToParcel turns those objects back into binders and writes the four values as fields
 * 1 to 4 between beginHeader and finishHeader. The transfer callback is written from its binder
 * field, while the status callback goes out through asBinder. equals and hashCode cover all four
 * values in the same order.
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
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.TransferUpdateCallbackProxy;

public final class ProviderSendParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(7);

    /**
     * Public; written as string field 1 and compared in equals like the other fields.
     */
    public String filePath;

    public ShareTarget shareTarget;

    private StatusCallback statusCallback;

    /**
     * Kept as the proxy type itself, so writeToParcel reads its binder field directly instead of
     * calling asBinder.
     */
    private TransferUpdateCallbackProxy transferUpdateCallback;

    public ProviderSendParams(String filePath, ShareTarget shareTarget, IBinder transferUpdateCallbackBinder, IBinder statusCallbackBinder) {
        TransferUpdateCallbackProxy transferUpdateCallbackProxy;
        StatusCallback statusCallback;
        // Each binder is resolved on its own; either may be null, and a null one is written by
        // writeToParcel as a null binder.
        if (transferUpdateCallbackBinder == null) {
            transferUpdateCallbackProxy = null;
        } else {
            // Looked up under the transfer-update descriptor; the result is reused only when it
            // already is a TransferUpdateCallbackProxy, otherwise the raw binder is wrapped in a
            // new one.
            IInterface nearbySharingProvider = transferUpdateCallbackBinder.queryLocalInterface(
                    "com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
            if ((nearbySharingProvider instanceof TransferUpdateCallbackProxy)) {
                transferUpdateCallbackProxy = (TransferUpdateCallbackProxy) nearbySharingProvider;
            } else {
                transferUpdateCallbackProxy = new TransferUpdateCallbackProxy(transferUpdateCallbackBinder);
            }
        }

        // Resolved the same way as the transfer callback, but against the status-callback
        // descriptor and the StatusCallback type.
        if (statusCallbackBinder == null) {
            statusCallback = null;
        } else {
            IInterface iInterface = statusCallbackBinder.queryLocalInterface(
                    "com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
                statusCallback = (StatusCallback) iInterface;
            } else {
                statusCallback = new StatusCallbackProxy(statusCallbackBinder);
            }
        }

        // Fields are assigned only after both lookups, and a binder is never stored raw, only in
        // its resolved form.
        this.filePath = filePath;
        this.shareTarget = shareTarget;
        this.transferUpdateCallback = transferUpdateCallbackProxy;
        this.statusCallback = statusCallback;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof ProviderSendParams)) {
            paramObject = (ProviderSendParams) paramObject;
            // All four fields must match; the && chain stops at the first one that differs.
            if ((CommonUtils.equal(filePath, ((ProviderSendParams) paramObject).filePath)) &&
                    (CommonUtils.equal(shareTarget, ((ProviderSendParams) paramObject).shareTarget)) &&
                    (CommonUtils.equal(transferUpdateCallback, ((ProviderSendParams) paramObject).transferUpdateCallback)) &&
                    (CommonUtils.equal(statusCallback, ((ProviderSendParams) paramObject).statusCallback))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The order filePath, shareTarget, transferUpdateCallback, statusCallback feeds 31 * h +
        // hash per element; with all four null the result is 31 to the fourth power, 923521.
        return Arrays.hashCode(new Object[]{filePath, shareTarget, transferUpdateCallback, statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as ids 1 to 4 in this order, and finishHeader takes j once the last binder
        // is written.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, filePath, false);
        ParcelReader.writeParcelable(parcel, 2, shareTarget, flags, false);
        ParcelReader.writeStrongBinder(parcel, 3, transferUpdateCallback == null ? null : transferUpdateCallback.binder);
        ParcelReader.writeStrongBinder(parcel, 4, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private ProviderSendParams() {}
}
