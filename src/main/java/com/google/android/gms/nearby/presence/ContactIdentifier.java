/*
 * Pairs an integer type with a string value and treats the pair as a value object. equals,
 * hashCode and toString use exactly these two fields. writeToParcel stores them under tags 1 and
 * 2.
 */
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.PresenceParcelCreator;
import unnamed.ParcelReader;

public class ContactIdentifier extends AbstractSafeParcelable implements Cloneable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(1);
    public final int type;
    public final String value;

    public ContactIdentifier(int type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final ContactIdentifier clone() {
        try {
            return (ContactIdentifier) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ContactIdentifier) {
            ContactIdentifier contactIdentifier = (ContactIdentifier) obj;
            // Both type and value must match, for example (1, "a") equals another (1, "a") but not
            // (2, "a").
            if (CommonUtils.equal(Integer.valueOf(this.type), Integer.valueOf(contactIdentifier.type)) && CommonUtils.equal(this.value, contactIdentifier.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal identifiers get the same hash
        // code.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.type), this.value});
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "ContactIdentifier<type: %s, value: %s>", Integer.valueOf(this.type), this.value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int identifierType = this.type;
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, identifierType);
        // The value string follows the type int; both are written between the header calls.
        ParcelReader.writeString(parcel, 2, this.value, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
