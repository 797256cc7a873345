/*
 * Holds one account's consent data (a name, a byte hash and a list of scope strings) as a
 * parcelable value. The constructor copies the scopes, so later changes to the caller's list are
 * not seen. equals and hashCode use all three fields. writeToParcel writes them as numbered fields
 * 1 to 3, and the shared CREATOR rebuilds instances on the reading side.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.UsageReportingCreator;
import unnamed.ParcelReader;

public class ConsentInformation$AccountConsentInformation extends AbstractSafeParcelable {
    public final String accountName;
    public final byte[] accountHash;
    public final List<String> scopes;

    public ConsentInformation$AccountConsentInformation(String s, byte[] hash, List<String> list) {
        super();
        this.accountName = s;
        this.accountHash = hash;
        List<String> value;
        // A null list becomes an empty one, so scopes is never null; a non-null list is copied
        // instead of shared.
        if(list == null) {
            value = new ArrayList<String>(0);
        }
        else {
            value = new ArrayList<String>(list);
        }
        this.scopes = value;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = false;
        if(object == this) {
            result = true;
        }
        else if(((object instanceof ConsentInformation$AccountConsentInformation)) && CommonUtils.equal(this.accountName, ((ConsentInformation$AccountConsentInformation)object).accountName) && CommonUtils.equal(this.accountHash, ((ConsentInformation$AccountConsentInformation)object).accountHash) && CommonUtils.equal(this.scopes, ((ConsentInformation$AccountConsentInformation)object).scopes)) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountName, this.accountHash, this.scopes});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String s = this.accountName;
        // The flags argument is reused to hold the value from beginObjectHeader, which
        // finishObjectHeader needs to close the object; field numbers 1, 2 and 3 must match what
        // the reading side expects.
        flags = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, s, false);
        ParcelReader.writeByteArray(dest, 2, this.accountHash, false);
        ParcelReader.writeStringList(dest, 3, new ArrayList<String>(this.scopes));
        ParcelReader.finishObjectHeader(dest, flags);
    }

    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new UsageReportingCreator(16);
    }
}
