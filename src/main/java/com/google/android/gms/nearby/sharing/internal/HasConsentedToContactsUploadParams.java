/*
 * Carries one boolean-result listener through a binder call as a safe-parcelable object. The
 * constructor wraps the IBinder in a BooleanResultListenerProxy. That proxy is the only state
 * compared by equals and hashed by hashCode, and writeToParcel writes its binder as field 1.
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

public final class HasConsentedToContactsUploadParams extends AbstractSafeParcelable {
    /**
     * Android reads this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(7);
    private BooleanResultListenerProxy resultListener;

    /**
     * A null binder is kept as a null listener, and writeToParcel then writes a null binder.
     */
    public HasConsentedToContactsUploadParams(IBinder resultListener) {
        BooleanResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // A local object that is already a BooleanResultListenerProxy is reused. A remote
            // binder returns null here and, like any other local object, ends up in a new proxy.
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
        if (o instanceof HasConsentedToContactsUploadParams) {
            HasConsentedToContactsUploadParams hasConsentedToContactsUploadParams = (HasConsentedToContactsUploadParams) o;
            // Only the listener proxy takes part in the comparison.
            return CommonUtils.equal(resultListener, hasConsentedToContactsUploadParams.resultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a null listener, Arrays.hashCode returns 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // Writes the proxy's underlying binder as field 1.
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private HasConsentedToContactsUploadParams() {}
}
