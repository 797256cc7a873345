/*
 * Packages an optional Account and a string-list result listener so they can travel together
 * across a binder call. The constructor turns the raw IBinder into a
 * StringListResultListenerProxy, and equals and hashCode both work on that proxy and the account.
 * writeToParcel writes the proxy's binder as field 1 and the account as field 2.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.StringListResultListenerProxy;
import unnamed.ParcelReader;

public final class GetReachablePhoneNumbersParams extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR field when it rebuilds an instance read from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(3);
    public Account account;
    private StringListResultListenerProxy resultListener;

    /**
     * A null binder leaves the listener null, and writeToParcel then writes a null binder.
     */
    public GetReachablePhoneNumbersParams(IBinder resultListener, Account account) {
        StringListResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // A local object that is already a StringListResultListenerProxy is reused as is.
            // Anything else is wrapped in a new proxy, including the null a remote binder returns
            // here and a local object of some other class.
            IInterface iInterface = resultListener
                    .queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IStringListResultListener");
            if (iInterface instanceof StringListResultListenerProxy) {
                proxy = (StringListResultListenerProxy) iInterface;
            } else {
                proxy = new StringListResultListenerProxy(resultListener);
            }
        }
        this.resultListener = proxy;
        this.account = account;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof GetReachablePhoneNumbersParams) {
            GetReachablePhoneNumbersParams getReachablePhoneNumbersParams = (GetReachablePhoneNumbersParams) o;
            if (CommonUtils.equal(this.resultListener, getReachablePhoneNumbersParams.resultListener)
                    && CommonUtils.equal(this.account, getReachablePhoneNumbersParams.account)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode()
    {
      // This hash uses the same two fields as equals. With both fields null, Arrays.hashCode gives
      // 31 * (31 * 1 + 0) + 0 = 961.
      return Arrays.hashCode(new Object[] { this.resultListener, this.account });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to finishObjectHeader, so every field write must
        // come between the two calls.
        int begin = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeIBinder(dest, 1, resultListener == null ? null : resultListener.binder);
        ParcelReader.writeParcelable(dest, 2, account, flags, false);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private GetReachablePhoneNumbersParams() {}
}
