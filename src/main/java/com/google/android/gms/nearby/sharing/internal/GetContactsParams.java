/*
 * Carries an optional contacts result listener, an offset, a limit and a ContactFilter as a
 * SafeParcelable argument object. The constructor resolves the IBinder into a
 * ContactsResultListenerProxy and stores the other values as given, without range checks.
 * writeToParcel writes them as fields 1 to 4 in the constructor's order. equals and hashCode use
 * all four values.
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
import unnamed.ContactsResultListenerProxy;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class GetContactsParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; SharingParcelCreator gets the
     * argument as written.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(17);
    public ContactFilter contactFilter;
    private ContactsResultListenerProxy contactsResultListener;
    /**
     * Any int is accepted, negative included; nothing in this class checks limit or offset.
     */
    public int limit;
    public int offset;

    /**
     * Note the order offset then limit, which matches field numbers 2 and 3 in writeToParcel.
     */
    public GetContactsParams(IBinder contactsResultListenerBinder, int offset, int limit, ContactFilter contactFilter) {
        ContactsResultListenerProxy contactsResultListenerProxy;
        // With no binder the listener is null and field 1 is written as a null binder.
        if (contactsResultListenerBinder == null) {
            contactsResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = contactsResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IContactsResultListener");
            contactsResultListenerProxy = queryLocalInterface instanceof ContactsResultListenerProxy ? (ContactsResultListenerProxy) queryLocalInterface : new ContactsResultListenerProxy(contactsResultListenerBinder);
        }
        this.contactsResultListener = contactsResultListenerProxy;
        this.offset = offset;
        this.limit = limit;
        this.contactFilter = contactFilter;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetContactsParams) {
            GetContactsParams getContactsParams = (GetContactsParams) object;
            // The two int fields are autoboxed for CommonUtils.equal, so all four values must
            // match for the instances to be equal.
            if (CommonUtils.equal(this.contactsResultListener, getContactsParams.contactsResultListener) && CommonUtils.equal(this.offset, getContactsParams.offset) && CommonUtils.equal(this.limit, getContactsParams.limit) && CommonUtils.equal(this.contactFilter, getContactsParams.contactFilter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.valueOf(n).hashCode() is n itself, so with a null listener, offset 0, limit 0
        // and a null filter the hash is 31^4 = 923521.
        return Arrays.hashCode(new Object[]{this.contactsResultListener, Integer.valueOf(this.offset), Integer.valueOf(this.limit), this.contactFilter});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be passed to finishObjectHeader after all four field
        // writes.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Uses the binder field of the stored proxy.
        ParcelReader.writeIBinder(dest, 1, this.contactsResultListener == null ? null : this.contactsResultListener.binder);
        ParcelReader.writeInt(dest, 2, this.offset);
        ParcelReader.writeInt(dest, 3, this.limit);
        // The filter goes last as field 4, written as a nested Parcelable with the caller's flags.
        ParcelReader.writeParcelable(dest, 4, this.contactFilter, flags, false);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves object fields null and both ints 0.
     */
    private GetContactsParams() {
    }
}
