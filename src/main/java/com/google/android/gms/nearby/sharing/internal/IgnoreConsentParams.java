/*
 * Bundles an Account, an int of flags, a boolean and a status callback into one safe-parcelable
 * object for a binder call. The constructor turns the callback IBinder into a StatusCallback,
 * reusing a local implementation when there is one. equals and hashCode cover all four fields.
 * writeToParcel writes them in the order account, flags, boolean, callback binder, as fields 1 to
 * 4.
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
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class IgnoreConsentParams extends AbstractSafeParcelable {
    /**
     * Static creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(8);
    public Account account;
    public int flags;
    public boolean ignored;
    private StatusCallback statusCallback;

    /**
     * The callback is wrapped as IStatusCallback, and a null binder is later written as a null
     * binder.
     */
    public IgnoreConsentParams(Account account, int flags, boolean ignored, IBinder statusCallback) {
        StatusCallback proxy;
        if (statusCallback == null) {
            proxy = null;
        } else {
            // Unlike the listener-based params, this reuses any local object that implements
            // StatusCallback, not just the proxy class. A remote binder returns null here and is
            // wrapped in a StatusCallbackProxy.
            IInterface iInterface = statusCallback.queryLocalInterface(
                    "com.google.android.gms.common.api.internal.IStatusCallback");
            if (iInterface instanceof StatusCallback) {
                proxy = (StatusCallback) iInterface;
            } else {
                proxy = new StatusCallbackProxy(statusCallback);
            }
        }
        this.account = account;
        this.flags = flags;
        this.ignored = ignored;
        this.statusCallback = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof IgnoreConsentParams) {
            IgnoreConsentParams ignoreConsentParams = (IgnoreConsentParams) o;
            if (CommonUtils.equal(this.account, ignoreConsentParams.account)
                    && CommonUtils.equal(this.flags, ignoreConsentParams.flags)
                    && CommonUtils.equal(this.ignored, ignoreConsentParams.ignored)
                    && CommonUtils.equal(this.statusCallback, ignoreConsentParams.statusCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two primitives are boxed for the array; Boolean.valueOf(true) hashes to 1231. With a
        // null account, flags 0, ignored true and no callback: 31 → 961 → 961 * 31 + 1231 = 31022
        // → 31022 * 31 = 961682.
        return Arrays.hashCode(new Object[] { account, Integer.valueOf(flags),
                Boolean.valueOf(ignored), statusCallback });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, account, flags, false);
        // this.flags is the stored field. The bare flags parameter here is the parcel-write flag
        // set, which shadows the field and is what the account write above passes on.
        ParcelReader.writeInt(dest, 2, this.flags);
        ParcelReader.writeBoolean(dest, 3, ignored);
        // The field's type is StatusCallback rather than the proxy class, so the binder comes from
        // asBinder instead of a binder field.
        ParcelReader.writeIBinder(dest, 4, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private IgnoreConsentParams() {}
}
