/*
 * Carries an optional int result listener and a ContactFilter as a SafeParcelable argument object.
 * The constructor resolves the IBinder into an IntResultListenerProxy and stores the filter as
 * given. writeToParcel writes the listener's binder field as field 1 and the filter as field 2,
 * matching the constructor's argument order. equals and hashCode read both fields.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.ContactFilter;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.IntResultListenerProxy;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class GetContactsCountParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; SharingParcelCreator receives
     * the argument unchanged.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(16);
    public ContactFilter contactFilter;
    private IntResultListenerProxy intResultListener;

    public GetContactsCountParams(IBinder intResultListenerBinder, ContactFilter contactFilter) {
        IntResultListenerProxy intResultListenerProxy;
        // A null binder gives a null listener, and field 1 then carries a null binder.
        if (intResultListenerBinder == null) {
            intResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = intResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IIntResultListener");
            intResultListenerProxy = queryLocalInterface instanceof IntResultListenerProxy ? (IntResultListenerProxy) queryLocalInterface : new IntResultListenerProxy(intResultListenerBinder);
        }
        this.intResultListener = intResultListenerProxy;
        this.contactFilter = contactFilter;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetContactsCountParams) {
            GetContactsCountParams getContactsCountParams = (GetContactsCountParams) object;
            if (CommonUtils.equal(this.intResultListener, getContactsCountParams.intResultListener) && CommonUtils.equal(this.contactFilter, getContactsCountParams.contactFilter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals in the same order; with listener and filter both null
        // the hash is 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.intResultListener, this.contactFilter});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Start position needed by finishObjectHeader; both field writes belong between the two
        // calls.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Writes the binder held by the stored proxy, taken from its binder field.
        ParcelReader.writeIBinder(dest, 1, this.intResultListener == null ? null : this.intResultListener.binder);
        // The filter is written as a nested Parcelable with the caller's flags passed through.
        ParcelReader.writeParcelable(dest, 2, this.contactFilter, flags, false);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves both fields null.
     */
    private GetContactsCountParams() {
    }
}
