/*
 * Carries a ShareTarget and an optional status callback as a SafeParcelable argument object. The
 * constructor turns the caller's IBinder into a StatusCallback once. writeToParcel turns that
 * callback back into a binder with asBinder(), so only the target and a binder go into the Parcel.
 * equals and hashCode read the same two fields, so instances built from the same target and the
 * same callback object match.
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
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class AcceptParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel; the argument is
     * handed to SharingParcelCreator unchanged.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(10);
    public ShareTarget shareTarget;
    private StatusCallback statusCallback;

    public AcceptParams(ShareTarget shareTarget, IBinder statusCallbackBinder) {
        StatusCallback statusCallbackProxy;
        // A null binder leaves the callback null, and writeToParcel then writes a null binder as
        // field 2.
        if (statusCallbackBinder == null) {
            statusCallbackProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallbackProxy = queryLocalInterface instanceof StatusCallback ? (StatusCallback) queryLocalInterface : new StatusCallbackProxy(statusCallbackBinder);
        }
        this.shareTarget = shareTarget;
        statusCallback = statusCallbackProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof AcceptParams) {
            AcceptParams acceptParams = (AcceptParams) object;
            if (CommonUtils.equal(this.shareTarget, acceptParams.shareTarget) && CommonUtils.equal(this.statusCallback, acceptParams.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent; with both fields
        // null, Arrays.hashCode gives 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.shareTarget, this.statusCallback});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // every field write has to sit between these two calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, this.shareTarget, flags, false);
        // asBinder() is called on whichever object the constructor stored, the local interface or
        // the StatusCallbackProxy.
        ParcelReader.writeIBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves both fields null.
     */
    private AcceptParams() {
    }
}
