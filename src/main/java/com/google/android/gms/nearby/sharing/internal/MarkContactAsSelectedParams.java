/*
 * Carries a Contact and a status callback for a mark-as-selected request, and writes them into a
 * Parcel as fields 1 and 2. The constructor turns the raw IBinder into a StatusCallback. If the
 * binder's local interface under the status-callback descriptor is already a StatusCallback, it is
 * used directly; otherwise a StatusCallbackProxy wraps the binder. writeToParcel sends the
 * callback back out through asBinder, so the parcel holds a binder rather than the Java object.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.Contact;

import java.util.Arrays;

import unnamed.IntentParamsCreator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

/**
 * Params for marking a Contact as selected.
 */
public final class MarkContactAsSelectedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntentParamsCreator(5);

    /**
     * Public and mutable. equals and hashCode read it, so reassigning it changes how the object
     * compares.
     */
    public Contact contact;

    private StatusCallback callback;

    /**
     * A null binder leaves the callback null, which writeToParcel writes as a null binder.
     */
    public MarkContactAsSelectedParams(Contact contact, IBinder binder) {
        StatusCallback callback = null;
        if (binder != null) {
            // This uses the status-callback descriptor, not the intent-listener one, so only an
            // in-process object registered under that descriptor is reused.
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

    private MarkContactAsSelectedParams() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarkContactAsSelectedParams)) {
            return false;
        }
        MarkContactAsSelectedParams markContactAsSelectedParams = (MarkContactAsSelectedParams) o;
        // The contact is compared first, and the callback only when the contacts match.
        return CommonUtils.equal(this.contact, markContactAsSelectedParams.contact) && CommonUtils.equal(this.callback, markContactAsSelectedParams.callback);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes contact then callback, the same fields equals compares. With both null, the
        // result is 961.
        return Arrays.hashCode(new Object[]{this.contact, this.callback});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned offset must be passed to finishObjectHeader once both fields are written.
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel);
        // The contact is field 1 and the callback binder is field 2. A reader matches fields by
        // these ids, so the ids must not shift.
        ParcelReader.writeParcelable(parcel, 1, this.contact, i, false);
        ParcelReader.writeIBinder(parcel, 2, this.callback == null ? null : this.callback.asBinder());
        ParcelReader.finishObjectHeader(parcel, beginObjectHeader);
    }
}
