/*
 * Wraps an optional boolean result listener as a SafeParcelable argument object. The constructor
 * resolves the IBinder into a BooleanResultListenerProxy, and writeToParcel writes that proxy's
 * binder field as field 1. equals and hashCode depend only on this listener.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BooleanResultListenerProxy;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class GetAllowPermissionAutoParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; the argument is passed to
     * SharingParcelCreator as written.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(15);
    private BooleanResultListenerProxy booleanResultListener;

    public GetAllowPermissionAutoParams(IBinder booleanResultListenerBinder) {
        BooleanResultListenerProxy booleanResultListenerProxy;
        // Without a binder the listener stays null and is written as a null binder.
        if (booleanResultListenerBinder == null) {
            booleanResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = booleanResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBooleanResultListener");
            booleanResultListenerProxy = queryLocalInterface instanceof BooleanResultListenerProxy ? (BooleanResultListenerProxy) queryLocalInterface : new BooleanResultListenerProxy(booleanResultListenerBinder);
        }
        this.booleanResultListener = booleanResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetAllowPermissionAutoParams) {
            return CommonUtils.equal(this.booleanResultListener, ((GetAllowPermissionAutoParams) object).booleanResultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the listener; when it is null the result is 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.booleanResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here must reach finishObjectHeader once the single field is
        // written.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Uses the proxy's binder field directly instead of asBinder().
        ParcelReader.writeIBinder(dest, 1, this.booleanResultListener == null ? null : this.booleanResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetAllowPermissionAutoParams() {
    }
}
