/*
 * Requests removal of an account, identified by an Account object and a deprecated name string,
 * together with a versionCode. The full constructor fills in the Account from the name when none
 * is given. writeToParcel writes versionCode, the name and the Account as fields 1 to 3.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

public class AccountRemovalRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(19);
    final int versionCode;
    @Deprecated
    String accountName;
    Account account;

    /**
     * Sets only versionCode, to 2; accountName and account stay null until package code sets them.
     */
    public AccountRemovalRequest() {
        this.versionCode = 2;
    }

    public AccountRemovalRequest(int versionCode, String accountName, Account account) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        // TextUtils.isEmpty treats null and "" alike. Only a non-empty name paired with a null
        // account builds a new Account of the com.google type.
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
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeParcelable(parcel, 3, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
