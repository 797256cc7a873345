/*
 * Carries a Contact and a status callback for an unmark-as-selected request, matching
 * MarkContactAsSelectedParams field for field. The constructor reuses an in-process StatusCallback
 * found under the status-callback descriptor, and otherwise wraps a non-null binder in a
 * StatusCallbackProxy. writeToParcel writes the contact as field 1 and the callback's binder,
 * taken through asBinder, as field 2. equals and hashCode both cover the contact and the callback.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.Contact;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.IntentParamsCreator;

public final class UnmarkContactAsSelectedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntentParamsCreator(9);

    /**
     * Public and reassignable. Because equals and hashCode read it, a change here changes the
     * object's equality and hash.
     */
    public Contact contact;

    private StatusCallback callback;

    /**
     * A null binder leaves the callback null, which writeToParcel writes as a null binder.
     */
    public UnmarkContactAsSelectedParams(Contact contact, IBinder binder) {
        StatusCallback callback = null;
        if (binder != null) {
            // A remote binder returns null here and so falls through to the proxy branch below.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if (localInterface instanceof StatusCallback) {
                callback = (StatusCallback) localInterface;
            } else {
                callback = new StatusCallbackProxy(binder);
            }
        }
        this.contact = contact;
        this.callback = callback;
    }

    private UnmarkContactAsSelectedParams() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnmarkContactAsSelectedParams)) {
            return false;
        }
        UnmarkContactAsSelectedParams unmarkContactAsSelectedParams = (UnmarkContactAsSelectedParams) obj;
        // The callback is checked only when the contacts are already equal.
        return CommonUtils.equal(this.contact, unmarkContactAsSelectedParams.contact) && CommonUtils.equal(this.callback, unmarkContactAsSelectedParams.callback);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes contact then callback in the order equals compares them. Two nulls give 31 * (31
        // * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[]{this.contact, this.callback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here closes the header in finishObjectHeader, so both field writes
        // must come between the two calls.
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.contact, i, false);
        // Field id 2 carries the callback as a binder obtained from asBinder, not the callback
        // object.
        ParcelReader.writeIBinder(parcel, 2, this.callback == null ? null : this.callback.asBinder());
        ParcelReader.finishObjectHeader(parcel, beginObjectHeader);
    }
}
