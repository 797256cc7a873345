/*
 * Describes an account: its Account, a deprecated name string, a verified flag, a list of
 * services, and first and last names. All fields are final and set once in the constructor, which
 * derives the Account from the name string when none is given. writeToParcel writes all seven
 * values as fields 1 to 7, versionCode first and the Account last.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class GoogleAccountData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(11);
    /**
     * Raw List held by reference, not copied, and the constructor does not check its element
     * types.
     */
    public final List services;
    public final String firstName;
    public final String lastName;
    public final Account account;
    @Deprecated
    final String accountName;
    final boolean verified;
    final int versionCode;

    public GoogleAccountData(int versionCode, String accountName, boolean verified, List services, String firstName, String lastName, Account account) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        this.verified = verified;
        this.services = services;
        this.firstName = firstName;
        this.lastName = lastName;
        // With account null and accountName "user", account becomes Account("user", "com.google").
        // With a null or empty name it stays null, and a passed Account is kept whatever the name.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            this.account = new Account(accountName, "com.google");
        } else {
            this.account = account;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // The deprecated string and the Account are both written, as fields 2 and 7.
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeBoolean(parcel, 3, this.verified);
        ParcelReader.writeList(parcel, 4, this.services);
        ParcelReader.writeString(parcel, 5, this.firstName, false);
        ParcelReader.writeString(parcel, 6, this.lastName, false);
        ParcelReader.writeParcelable(parcel, 7, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
