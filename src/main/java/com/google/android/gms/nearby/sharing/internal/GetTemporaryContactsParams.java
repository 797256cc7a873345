/*
 * Wraps one result listener binder so it can cross a binder call as a safe-parcelable object. The
 * constructor converts the IBinder into a GetTemporaryContactsResultListenerProxy. Equality and
 * hashing depend only on that proxy, and writeToParcel writes its binder back out as field 1.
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
import unnamed.GetTemporaryContactsResultListenerProxy;
import unnamed.ParcelReader;

public final class GetTemporaryContactsParams extends AbstractSafeParcelable {
    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(5);
    private GetTemporaryContactsResultListenerProxy resultListener;

    /**
     * The listener may be null here; it is then written to a parcel as a null binder.
     */
    public GetTemporaryContactsParams(IBinder resultListener) {
        GetTemporaryContactsResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // A local object of the proxy type is kept. A null lookup result from a remote binder,
            // or a local object of another class, is wrapped in a new proxy.
            IInterface iInterface = resultListener.queryLocalInterface(
                    "com.google.android.gms.nearby.sharing.internal.IGetTemporaryContactsResultListener");
            if (iInterface instanceof GetTemporaryContactsResultListenerProxy) {
                proxy = (GetTemporaryContactsResultListenerProxy) iInterface;
            } else {
                proxy = new GetTemporaryContactsResultListenerProxy(resultListener);
            }
        }
        this.resultListener = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof GetTemporaryContactsParams) {
            GetTemporaryContactsParams getTemporaryContactsParams = (GetTemporaryContactsParams) o;
            // The listener is the only state, so it alone decides equality.
            return CommonUtils.equal(resultListener, getTemporaryContactsParams.resultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null listener, Arrays.hashCode yields 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[] { this.resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        // The parcel gets the binder held inside the proxy, not the proxy object.
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private GetTemporaryContactsParams() {}
}
