/*
 * Represents one contact as a value with seven final fields that can be sorted, cloned, compared
 * and written to a parcel. Sorting puts personName first, ignoring case, and uses a case-sensitive
 * contactId comparison when names tie. clone is shallow, so a copy shares its lists with the
 * source. writeToParcel stores the fields under tags 1 to 7 in constructor order.
 */
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ParcelableTypeCreator;
import unnamed.ParcelReader;

public class Contact extends AbstractSafeParcelable implements Cloneable, Comparable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(20);
    public final List contactIdentifiers;
    public final String contactId;
    public final boolean isReachable;
    public final String personName;
    public final String profileUrl;
    public final List relations;
    public final int type;

    /**
     * Keeps each argument as given, with no copying or null checks.
     */
    public Contact(String contactId, int type, String personName, String profileUrl, List relations, List contactIdentifiers, boolean isReachable) {
        this.contactId = contactId;
        this.type = type;
        this.personName = personName;
        this.profileUrl = profileUrl;
        this.relations = relations;
        this.contactIdentifiers = contactIdentifiers;
        this.isReachable = isReachable;
    }

    @Override
    public final Contact clone() {
        try {
            return (Contact) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparable is used raw here, so passing anything that is not a Contact throws
        // ClassCastException at this cast.
        Contact contact = (Contact) obj;
        // Example: comparing "bob" with "Alice" gives a positive result, because b sorts after a.
        // "Ann" against "ann" gives 0, so the result then comes from contactId.
        int byName = this.personName.compareToIgnoreCase(contact.personName);
        return byName != 0 ? byName : this.contactId.compareTo(contact.contactId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Contact) {
            Contact contact = (Contact) obj;
            // All seven fields must match. The two lists are compared through CommonUtils.equal,
            // so their result also depends on how the list elements define equals.
            if (CommonUtils.equal(this.contactId, contact.contactId) && CommonUtils.equal(Integer.valueOf(this.type), Integer.valueOf(contact.type)) && CommonUtils.equal(this.personName, contact.personName) && CommonUtils.equal(this.profileUrl, contact.profileUrl) && CommonUtils.equal(this.relations, contact.relations) && CommonUtils.equal(this.contactIdentifiers, contact.contactIdentifiers) && CommonUtils.equal(Boolean.valueOf(this.isReachable), Boolean.valueOf(contact.isReachable))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.contactId, Integer.valueOf(this.type), this.personName, this.profileUrl, this.relations, Boolean.valueOf(this.isReachable), Boolean.valueOf(this.isReachable)});
    }

    @Override
    public final String toString() {
        String id = this.contactId;
        return String.format(Locale.US, "Contact<id: %s, type: %s, personName: %s, profileUrl: %s, relations: %s, ContactIdentifiers: %s, isReachable: %s>", id, Integer.valueOf(this.type), this.personName, this.profileUrl, this.relations, this.contactIdentifiers, Boolean.valueOf(this.isReachable));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String id = this.contactId;
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        // Strings go in under tags 1, 3 and 4, the int under 2 and the boolean under 7.
        ParcelReader.writeString(parcel, 1, id, false);
        ParcelReader.writeInt(parcel, 2, this.type);
        ParcelReader.writeString(parcel, 3, this.personName, false);
        ParcelReader.writeString(parcel, 4, this.profileUrl, false);
        // relations is written as a plain list, while contactIdentifiers, under tag 6, is written
        // as a typed list.
        ParcelReader.writeList(parcel, 5, this.relations);
        ParcelReader.writeTypedList(parcel, 6, this.contactIdentifiers, false);
        ParcelReader.writeBoolean(parcel, 7, this.isReachable);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
