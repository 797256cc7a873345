/*
 * Wraps a single boolean-result listener so it can be passed through a binder call as a
 * safe-parcelable object. The constructor turns the IBinder into a BooleanResultListenerProxy.
 * equals and hashCode use only that proxy, and writeToParcel writes its binder as field 1.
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

public final class IsOptedInParams extends AbstractSafeParcelable {
    /**
     * Android rebuilds instances from a Parcel through this static creator.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(13);
    private BooleanResultListenerProxy resultListener;

    /**
     * A null binder is stored as a null listener, which writeToParcel writes as a null binder.
     */
    public IsOptedInParams(IBinder resultListener) {
        BooleanResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // A local object that is already a BooleanResultListenerProxy is reused. Otherwise a
            // new proxy wraps the binder, which covers remote binders that return null here.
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
        if (o instanceof IsOptedInParams) {
            IsOptedInParams isOptedInParams = (IsOptedInParams) o;
            return CommonUtils.equal(resultListener, isOptedInParams.resultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a null listener, Arrays.hashCode gives 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // The wrapped binder is written as field 1.
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private IsOptedInParams() {}
}
