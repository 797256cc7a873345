/*
 * Holds filtering choices for a contact list: three optional flags for showing all, selected and
 * recommended contacts, plus an account name, written to a Parcel as fields 1 to 4. The flags are
 * boxed Booleans, so each can be null besides true or false, and they are written through
 * writeBooleanObject rather than a primitive boolean write.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public final class ContactFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(16);
    public Boolean showAllContacts;
    public Boolean showSelected;
    public Boolean showRecommended;
    public String accountName;

    public ContactFilter(Boolean showAllContacts, Boolean showSelected, Boolean showRecommended, String accountName) {
        this.showAllContacts = showAllContacts;
        this.showSelected = showSelected;
        this.showRecommended = showRecommended;
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ContactFilter) {
            ContactFilter filter = (ContactFilter) o;
            // All four fields must match for equality; the identity check above returns early
            // without running any comparison.
            return CommonUtils.equal(this.showAllContacts, filter.showAllContacts) && CommonUtils.equal(this.showSelected, filter.showSelected) && CommonUtils.equal(this.showRecommended, filter.showRecommended) && CommonUtils.equal(this.accountName, filter.accountName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With every field null the result is 923521, because Arrays.hashCode starts at 1 and
        // multiplies by 31 once per null element, giving 31 to the fourth power.
        return Arrays.hashCode(new Object[]{this.showAllContacts, this.showSelected, this.showRecommended, this.accountName});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeBooleanObject(dest, 1, this.showAllContacts);
        ParcelReader.writeBooleanObject(dest, 2, this.showSelected);
        ParcelReader.writeBooleanObject(dest, 3, this.showRecommended);
        ParcelReader.writeString(dest, 4, this.accountName, false);
        ParcelReader.finishHeader(dest, start);
    }

    /**
     * Leaves all four fields null.
     */
    private ContactFilter() {
    }
}
