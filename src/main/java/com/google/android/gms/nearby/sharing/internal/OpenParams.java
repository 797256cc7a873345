/*
 * Packs a ShareTarget and a status callback into one AbstractSafeParcelable request. The
 * constructor turns the incoming IBinder into a StatusCallback, and writeToParcel turns it back
 * into a binder with asBinder. The callback therefore crosses the Parcel as a strong binder in
 * field 2, next to the target in field 1. equals and hashCode both use the two fields.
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

public final class OpenParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(1);

    public ShareTarget shareTarget;

    /**
     * Set only in the constructor; it ends up null, the local StatusCallback found on the binder,
     * or a StatusCallbackProxy wrapping the binder.
     */
    private StatusCallback statusCallback;

    public OpenParams(ShareTarget paramShareTarget, IBinder paramIBinder) {
        StatusCallback object;
        // A null binder leaves the callback null, and writeToParcel then writes a null binder.
        if (paramIBinder == null) {
            object = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process and
            // implements this descriptor; otherwise it returns null, which fails the instanceof
            // test and sends control to the proxy branch.
            IInterface iInterface = paramIBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if ((iInterface instanceof StatusCallback)) {
                object = (StatusCallback) iInterface;
            } else {
                object = new StatusCallbackProxy(paramIBinder);
            }
        }
        shareTarget = paramShareTarget;
        statusCallback = object;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof OpenParams)) {
            paramObject = (OpenParams) paramObject;
            if ((CommonUtils.equal(shareTarget, ((OpenParams) paramObject).shareTarget)) &&
                    (CommonUtils.equal(statusCallback, ((OpenParams) paramObject).statusCallback))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is 961 (1 * 31 + 0 = 31, then 31 * 31 + 0 = 961).
        return Arrays.hashCode(new Object[]{shareTarget, statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        // The callback is sent as a binder, so the receiver reaches the same remote object through
        // the Parcel.
        ParcelReader.writeStrongBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, j);
    }

    private OpenParams() {}
}
