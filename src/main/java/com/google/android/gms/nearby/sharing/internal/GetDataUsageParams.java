/*
 * Wraps an optional int result listener as a SafeParcelable argument object. The constructor
 * resolves the IBinder into an IntResultListenerProxy, and writeToParcel writes that proxy's
 * binder field as field 1. equals and hashCode depend on this listener alone.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.IntResultListenerProxy;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class GetDataUsageParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; the argument goes to
     * SharingParcelCreator unchanged.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(18);
    private IntResultListenerProxy intResultListener;

    public GetDataUsageParams(IBinder intResultListenerBinder) {
        IntResultListenerProxy intResultListenerProxy;
        // A null binder keeps the listener null, written later as a null binder.
        if (intResultListenerBinder == null) {
            intResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = intResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IIntResultListener");
            intResultListenerProxy = queryLocalInterface instanceof IntResultListenerProxy ? (IntResultListenerProxy) queryLocalInterface : new IntResultListenerProxy(intResultListenerBinder);
        }
        this.intResultListener = intResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetDataUsageParams) {
            return CommonUtils.equal(this.intResultListener, ((GetDataUsageParams) object).intResultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // One-element hash consistent with equals; a null listener hashes to 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.intResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Start position for finishObjectHeader; the single field write must sit between the two
        // calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Takes the binder from the proxy's binder field rather than asBinder().
        ParcelReader.writeIBinder(dest, 1, this.intResultListener == null ? null : this.intResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetDataUsageParams() {
    }
}
