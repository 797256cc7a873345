/*
 * Represents a contact that can be picked as a share target: its id, lookup key, display name,
 * image Uri, ContactInfo and selection, reachability and recommendation flags, written to a Parcel
 * as fields 1 to 8. Contacts sort by display name ignoring case, then by the id inside their
 * ContactInfo. Equality and hashing cover every field except isSelected, so toggling selection
 * leaves a contact equal to its unselected copy. Clone returns a shallow copy that shares the Uri
 * and ContactInfo references.
 */
package com.google.android.gms.nearby.sharing;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public class Contact extends AbstractSafeParcelable implements Cloneable, Comparable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(15);
    public final long id;
    public final String lookupKey;
    public final String displayName;
    public final Uri imageUri;
    public final boolean isSelected;
    public final ContactInfo contactInfo;
    public final boolean isReachable;
    public final boolean isRecommended;

    public Contact(long id, String lookupKey, String displayName, Uri imageUri, boolean isSelected, ContactInfo contactInfo, boolean isReachable, boolean isRecommended) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.displayName = displayName;
        this.imageUri = imageUri;
        this.isSelected = isSelected;
        this.contactInfo = contactInfo;
        this.isReachable = isReachable;
        this.isRecommended = isRecommended;
    }

    @Override
    public final Contact clone() {
        try {
            return (Contact) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice because the class implements Cloneable; the AssertionError
            // turns the checked exception into an unchecked failure.
            throw new AssertionError(e);
        }
    }

    @Override
    public final int compareTo(Object o) {
        // The cast means comparing against a non-Contact throws ClassCastException, and both
        // display names and both ContactInfo values must be non-null or a NullPointerException
        // follows.
        Contact contact = (Contact) o;
        int i = this.displayName.compareToIgnoreCase(contact.displayName);
        if (i != 0) {
            return i;
        }
        // Tie-break example: "Ann" and "ann" compare equal ignoring case, so ContactInfo ids 7 and
        // 4 give 3, ordering this contact after the other.
        return this.contactInfo.id - contact.contactInfo.id;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Contact) {
            Contact contact = (Contact) o;
            if (CommonUtils.equal(this.id, contact.id) && CommonUtils.equal(this.lookupKey, contact.lookupKey) && CommonUtils.equal(this.displayName, contact.displayName) && CommonUtils.equal(this.imageUri, contact.imageUri) && CommonUtils.equal(this.contactInfo, contact.contactInfo) && CommonUtils.equal(this.isReachable, contact.isReachable) && CommonUtils.equal(this.isRecommended, contact.isRecommended)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boxing the primitives lets them sit in the Object array, and null references such as a
        // missing imageUri hash as 0.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.id), this.lookupKey, this.displayName, this.imageUri, this.contactInfo, Boolean.valueOf(this.isReachable), Boolean.valueOf(this.isRecommended)});
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        return String.format(locale, "Contact<id: %d, lookupKey: %s, displayName: %s, imageUri: %s, isSelected: %s, contactInfo: %s, isReachable: %s, isRecommended: %s>", Long.valueOf(this.id), this.lookupKey, this.displayName, this.imageUri, Boolean.valueOf(this.isSelected), this.contactInfo, Boolean.valueOf(this.isReachable), Boolean.valueOf(this.isRecommended));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        long j = this.id;
        int start = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeLong(dest, 1, j);
        ParcelReader.writeString(dest, 2, this.lookupKey, false);
        ParcelReader.writeString(dest, 3, this.displayName, false);
        // Uri and ContactInfo are written as nested parcelables with the caller's flags, and
        // isSelected is written even though equality ignores it.
        ParcelReader.writeParcelable(dest, 4, this.imageUri, flags, false);
        ParcelReader.writeBoolean(dest, 5, this.isSelected);
        ParcelReader.writeParcelable(dest, 6, this.contactInfo, flags, false);
        ParcelReader.writeBoolean(dest, 7, this.isReachable);
        ParcelReader.writeBoolean(dest, 8, this.isRecommended);
        ParcelReader.finishHeader(dest, start);
    }
}
