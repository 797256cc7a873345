/*
 * Wraps an optional string result listener as a SafeParcelable argument object, with its CREATOR
 * taken from ParamsCreator3. The constructor resolves the IBinder into a
 * StringResultListenerProxy, and writeToParcel writes the proxy's binder field as field 1. equals
 * and hashCode depend on this listener alone.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;
import unnamed.StringResultListenerProxy;

public final class GetDownloadsDirectoryParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; ParamsCreator3 receives the
     * argument as written.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(0);
    private StringResultListenerProxy stringResultListener;

    public GetDownloadsDirectoryParams(IBinder stringResultListenerBinder) {
        StringResultListenerProxy stringResultListenerProxy;
        // A null binder yields a null listener, written later as a null binder.
        if (stringResultListenerBinder == null) {
            stringResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = stringResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IStringResultListener");
            stringResultListenerProxy = queryLocalInterface instanceof StringResultListenerProxy ? (StringResultListenerProxy) queryLocalInterface : new StringResultListenerProxy(stringResultListenerBinder);
        }
        this.stringResultListener = stringResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetDownloadsDirectoryParams) {
            return CommonUtils.equal(this.stringResultListener, ((GetDownloadsDirectoryParams) object).stringResultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the one listener; with it null the result is 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.stringResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Start position for finishObjectHeader; the single field write must come between these
        // calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Takes the binder from the proxy's binder field instead of asBinder().
        ParcelReader.writeIBinder(dest, 1, this.stringResultListener == null ? null : this.stringResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetDownloadsDirectoryParams() {
    }
}
