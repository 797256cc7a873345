/*
 * Packages an optional Account, an int of flags and a boolean-result listener for a binder call.
 * The constructor wraps the listener IBinder in a BooleanResultListenerProxy. equals and hashCode
 * compare all three fields. writeToParcel writes the account, flags and the listener's binder as
 * fields 1, 2 and 3.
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
import unnamed.BooleanResultListenerProxy;
import unnamed.ParcelReader;

public final class IsConsentIgnoredParams extends AbstractSafeParcelable {
    /**
     * Static creator through which Android rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(10);
    public Account account;
    public int flags;
    private BooleanResultListenerProxy resultListener;

    /**
     * A null listener binder is stored as null, which writeToParcel writes as a null binder.
     */
    public IsConsentIgnoredParams(Account account, int flags, IBinder resultListener) {
        BooleanResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // If the binder is local and already a BooleanResultListenerProxy, it is reused.
            // Otherwise, including the null a remote binder gives here, a new proxy wraps it.
            IInterface iInterface = resultListener
                    .queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBooleanResultListener");
            if (iInterface instanceof BooleanResultListenerProxy) {
                proxy = (BooleanResultListenerProxy) iInterface;
            } else {
                proxy = new BooleanResultListenerProxy(resultListener);
            }
        }
        this.account = account;
        this.flags = flags;
        this.resultListener = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof IsConsentIgnoredParams) {
            IsConsentIgnoredParams isConsentIgnoredParams = (IsConsentIgnoredParams) o;
            if (CommonUtils.equal(this.account, isConsentIgnoredParams.account)
                    && CommonUtils.equal(this.flags, isConsentIgnoredParams.flags)
                    && CommonUtils.equal(this.resultListener, isConsentIgnoredParams.resultListener)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a null account, flags 3 and a null listener: 31 * 1 + 0 = 31 → 31 * 31 + 3 = 964 →
        // 964 * 31 + 0 = 29884.
        return Arrays.hashCode(new Object[] { account, Integer.valueOf(flags),
                resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int begin = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, account, flags, false);
        // The parameter named flags shadows the field. this.flags is the stored value, while the
        // bare flags passed to the account write is the parcel-write flag set.
        ParcelReader.writeInt(dest, 2, this.flags);
        // A missing listener is written as a null binder under field 3.
        ParcelReader.writeIBinder(dest, 3, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private IsConsentIgnoredParams() {}
}
