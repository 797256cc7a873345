/*
 * Bundles the inputs of an account-name check for sending across a Parcel: first and last names,
 * an app description, a captcha solution and the account. The no-argument constructor only fixes
 * versionCode at 2 and leaves every other field null for package code to fill. The full
 * constructor also derives the Account from the deprecated accountName string when no Account is
 * given. writeToParcel writes all seven fields, versionCode first.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

public class AccountNameCheckRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(17);
    AppDescription appDescription;
    String firstName;
    String lastName;
    CaptchaSolution captchaSolution;
    @Deprecated
    String accountName;
    Account account;
    final int versionCode;

    /**
     * versionCode is final, so 2 is its only value for objects built this way; the other fields
     * are not final and start null.
     */
    public AccountNameCheckRequest() {
        this.versionCode = 2;
    }

    public AccountNameCheckRequest(int versionCode, String accountName, String firstName, String lastName, AppDescription appDescription, CaptchaSolution captchaSolution, Account account) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.appDescription = appDescription;
        this.captchaSolution = captchaSolution;
        // Fallback example: with account null and accountName "user", the stored account becomes
        // Account("user", "com.google"). With accountName null or empty, account stays null, and a
        // passed Account is kept whatever the name says.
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
        // The deprecated name string and the Account are both written, as fields 2 and 7.
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeString(parcel, 3, this.firstName, false);
        ParcelReader.writeString(parcel, 4, this.lastName, false);
        ParcelReader.writeParcelable(parcel, 5, this.appDescription, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.captchaSolution, flags, false);
        ParcelReader.writeParcelable(parcel, 7, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
