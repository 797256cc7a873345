/*
 * Wraps an optional account result listener as a SafeParcelable argument object. The constructor
 * resolves the IBinder into an AccountResultListenerProxy, either the local object or a new proxy.
 * writeToParcel reads that object's binder field instead of calling asBinder(), writing it as
 * field 1. equals and hashCode depend on this listener alone.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.AccountResultListenerProxy;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class GetAccountParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; SharingParcelCreator gets the
     * argument as written.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(13);
    private AccountResultListenerProxy accountResultListener;

    public GetAccountParams(IBinder accountResultListenerBinder) {
        AccountResultListenerProxy accountResultListenerProxy;
        // No binder means no listener, and field 1 is then written as a null binder.
        if (accountResultListenerBinder == null) {
            accountResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = accountResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IAccountResultListener");
            accountResultListenerProxy = queryLocalInterface instanceof AccountResultListenerProxy ? (AccountResultListenerProxy) queryLocalInterface : new AccountResultListenerProxy(accountResultListenerBinder);
        }
        this.accountResultListener = accountResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetAccountParams) {
            return CommonUtils.equal(this.accountResultListener, ((GetAccountParams) object).accountResultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A one-element hash that matches equals; a null listener gives 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.accountResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Start position used later by finishObjectHeader; the field write must come between the
        // two calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Takes the binder field directly, so whatever binder the stored proxy holds is what gets
        // written.
        ParcelReader.writeIBinder(dest, 1, this.accountResultListener == null ? null : this.accountResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetAccountParams() {
    }
}
