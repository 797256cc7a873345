/*
 * Holds a single int-result listener for a binder call and serialises it as a safe-parcelable
 * object. The constructor wraps the given IBinder in an IntResultListenerProxy. equals and
 * hashCode look only at that proxy, and writeToParcel writes the proxy's binder as field 1.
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
import unnamed.IntResultListenerProxy;
import unnamed.ParcelReader;

public final class GetVisibilityParams extends AbstractSafeParcelable {
    /**
     * Static creator through which Android rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(6);
    private IntResultListenerProxy resultListener;

    /**
     * A null binder gives a null listener, which writeToParcel writes as a null binder.
     */
    public GetVisibilityParams(IBinder resultListener) {
        IntResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // If the binder is local and already an IntResultListenerProxy, that object is reused.
            // Otherwise, such as with a remote binder where this returns null, a new proxy wraps
            // the binder.
            IInterface iInterface = resultListener.queryLocalInterface(
                    "com.google.android.gms.nearby.sharing.internal.IIntResultListener");
            if (iInterface instanceof IntResultListenerProxy) {
                proxy = (IntResultListenerProxy) iInterface;
            } else {
                proxy = new IntResultListenerProxy(resultListener);
            }
        }
        this.resultListener = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof GetVisibilityParams) {
            GetVisibilityParams getVisibilityParams = (GetVisibilityParams) o;
            return CommonUtils.equal(resultListener, getVisibilityParams.resultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element hash: a null listener gives 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // Only the wrapped binder is written, under field 1.
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private GetVisibilityParams() {}
}
