/*
 * Value object for a contact with an id, an expiry and a display name, written to a Parcel as
 * three numbered fields and compared field by field.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public class TemporaryContact extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(7);
    public final long id;
    public final long expiry;
    public final String displayName;

    public TemporaryContact(long id, long expiry, String displayName) {
        this.id = id;
        this.expiry = expiry;
        // displayName passes through ParcelReader.checkNotNull before it is stored, while id and
        // expiry are taken without any range check.
        ParcelReader.checkNotNull(displayName);
        this.displayName = displayName;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int ctrlPositions;
        long id = this.id;

        // Fields go out as 1 id, 2 expiry and 3 displayName, and the returned position closes the
        // header afterwards.
        ctrlPositions = ParcelReader.beginHeader(out);
        ParcelReader.writeLong(out, 1, id);
        ParcelReader.writeLong(out, 2, expiry);
        ParcelReader.writeString(out, 3, displayName, false);

        ParcelReader.finishHeader(out, ctrlPositions);
    }

    @Override
    public final boolean equals(Object o) {
        // Same-instance shortcut; otherwise all three fields must match, so the same id with a
        // different expiry is unequal.
        if (this == o) {
            return true;
        } else if (!(o instanceof TemporaryContact)) {
            return false;
        } else {
            TemporaryContact contact = (TemporaryContact) o;
            return this.id == contact.id && this.expiry == contact.expiry &&
                    CommonUtils.equal(this.displayName, contact.displayName);
        }
    }

    @Override
    public final int hashCode() {
        // Both longs are boxed so they hash by value, keeping hashCode consistent with equals over
        // the same three fields.
        return Arrays.hashCode(new Object[] {this.id, this.expiry, this.displayName});
    }

    @Override
    public final String toString() {
        return "TemporaryContact<id: " + this.id + ", expiry: " + this.expiry +
                ", displayName: " + this.displayName + ">";
    }
}
