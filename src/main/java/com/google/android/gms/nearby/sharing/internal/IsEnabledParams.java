/*
 * Holds a single boolean-result listener for a binder call and serialises it as a safe-parcelable
 * object. The constructor wraps the IBinder in a BooleanResultListenerProxy. That proxy alone
 * drives equals and hashCode, and writeToParcel writes its binder as field 1.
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

public final class IsEnabledParams extends AbstractSafeParcelable {
    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(11);
    private BooleanResultListenerProxy resultListener;

    /**
     * A null binder is allowed here; serialising this object then writes a null binder.
     */
    public IsEnabledParams(IBinder resultListener) {
        BooleanResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // A local BooleanResultListenerProxy is reused. A remote binder (null here) or a local
            // object of another class gets a new proxy.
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
        if (o instanceof IsEnabledParams) {
            IsEnabledParams isEnabledParams = (IsEnabledParams) o;
            return CommonUtils.equal(resultListener, isEnabledParams.resultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null listener the result is 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // The proxy's binder, not the proxy, is what goes into field 1.
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private IsEnabledParams() {}
}
