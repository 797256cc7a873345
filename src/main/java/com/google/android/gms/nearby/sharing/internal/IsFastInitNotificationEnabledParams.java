/*
 * Carries one boolean-result listener across a binder call as a safe-parcelable object. The
 * constructor converts the IBinder into a BooleanResultListenerProxy. equals and hashCode depend
 * only on that proxy, and writeToParcel writes the proxy's binder as field 1.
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
import unnamed.BooleanResultListenerProxy;
import unnamed.ParcelReader;

public final class IsFastInitNotificationEnabledParams extends AbstractSafeParcelable {
    /**
     * Static creator read by Android to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(12);
    private BooleanResultListenerProxy resultListener;

    /**
     * A null binder leaves the listener null, and writeToParcel then writes a null binder.
     */
    public IsFastInitNotificationEnabledParams(IBinder resultListener) {
        BooleanResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // When the binder is local and its object is already a BooleanResultListenerProxy,
            // that object is kept. A remote binder, which yields null here, or any other local
            // object is wrapped in a new proxy.
            IInterface iInterface = resultListener
                    .queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBooleanResultListener");
            if (iInterface instanceof BooleanResultListenerProxy) {
                proxy = (BooleanResultListenerProxy) iInterface;
            } else {
                proxy = new BooleanResultListenerProxy(resultListener);
            }
        }
        this.resultListener = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof IsFastInitNotificationEnabledParams) {
            IsFastInitNotificationEnabledParams isFastInitNotificationEnabledParams = (IsFastInitNotificationEnabledParams) o;
            // The listener proxy is the only field, so it alone settles equality.
            return CommonUtils.equal(resultListener, isFastInitNotificationEnabledParams.resultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null listener hashes to 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // Field 1 holds the listener's binder, or null when there is none.
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private IsFastInitNotificationEnabledParams() {}
}
