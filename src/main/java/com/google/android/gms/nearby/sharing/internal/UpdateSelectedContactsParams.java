/*
 * Carries the contacts to select and the contacts to deselect, plus an optional status callback,
 * across a Parcel. The constructor keeps both arrays as given and resolves the callback binder to
 * a local StatusCallback or a StatusCallbackProxy. writeToParcel writes the arrays as fields 1 and
 * 2 and the callback binder as field 3. equals and hashCode work on array contents, so two
 * instances holding separate arrays with equal elements match.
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
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class UpdateSelectedContactsParams extends AbstractSafeParcelable {
    public UpdateSelectedContactsParams(
            Contact[] selectedContacts,
            Contact[] deselectedContacts,
            IBinder binder) {
        StatusCallback statusCallback;
        if (binder == null) {
            statusCallback = null;
        } else {
            // queryLocalInterface gives the in-process StatusCallback when there is one;
            // otherwise, for example across processes, the binder is wrapped in a new proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            statusCallback = queryLocalInterface instanceof StatusCallback
                ? (StatusCallback) queryLocalInterface
                : new StatusCallbackProxy(binder);
        }
        this.statusCallback = statusCallback;
        // The arrays are stored by reference, so later changes by the caller show up in equals,
        // hashCode and the written parcel.
        this.selectedContacts = selectedContacts;
        this.deselectedContacts = deselectedContacts;
    }

    public Contact[] selectedContacts;
    public Contact[] deselectedContacts;
    private StatusCallback statusCallback;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSelectedContactsParams)) {
            return false;
        }
        UpdateSelectedContactsParams updateSelectedContactsParams = (UpdateSelectedContactsParams) obj;
        // Arrays.equals compares elements in order, so selecting {a, b} does not equal selecting
        // {b, a}, while two null arrays count as equal.
        return Arrays.equals(this.selectedContacts, updateSelectedContactsParams.selectedContacts)
            && Arrays.equals(this.deselectedContacts,
                updateSelectedContactsParams.deselectedContacts)
            && CommonUtils.equal(this.statusCallback, updateSelectedContactsParams.statusCallback);
    }

    @Override
    public final int hashCode() {
        // Each array is first reduced to its content hash, which keeps the hash consistent with
        // the content-based equals.
        return Arrays.hashCode(new Object[]{
            Integer.valueOf(Arrays.hashCode(this.selectedContacts)),
            Integer.valueOf(Arrays.hashCode(this.deselectedContacts)), this.statusCallback
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        // The caller's flags i are passed on to both typed array writes.
        ParcelReader.writeTypedArray(parcel, 1, this.selectedContacts, i);
        ParcelReader.writeTypedArray(parcel, 2, this.deselectedContacts, i);
        // A null callback is written as a null binder.
        ParcelReader.writeBinder(parcel, 3, this.statusCallback == null ? null : this.statusCallback.asBinder());
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * Leaves every field null.
     */
    private UpdateSelectedContactsParams() {}

    public static final Parcelable.Creator CREATOR = new ParamsCreator5(5);
}
