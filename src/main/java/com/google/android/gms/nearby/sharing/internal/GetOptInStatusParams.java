/*
 * Wraps an optional int result listener as a SafeParcelable argument object, with its CREATOR
 * taken from ParamsCreator3. The constructor resolves the IBinder into an IntResultListenerProxy,
 * and writeToParcel writes the proxy's binder field as field 1. equals and hashCode depend only on
 * this listener.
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
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class GetOptInStatusParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; the argument is passed to
     * ParamsCreator3 unchanged.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(2);
    private IntResultListenerProxy intResultListener;

    public GetOptInStatusParams(IBinder intResultListenerBinder) {
        IntResultListenerProxy intResultListenerProxy;
        // No binder leaves the listener null, so field 1 carries a null binder.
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
        if (object instanceof GetOptInStatusParams) {
            return CommonUtils.equal(this.intResultListener, ((GetOptInStatusParams) object).intResultListener);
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
        // The start position returned here must be passed to finishObjectHeader after the field is
        // written.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Reads the binder from the stored proxy's binder field.
        ParcelReader.writeIBinder(dest, 1, this.intResultListener == null ? null : this.intResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetOptInStatusParams() {
    }
}
