/*
 * Describes a request for reauthentication settings: an account, a deprecated account-name string,
 * a require-reauth flag, a scope and a version number. The constructor builds the Account object
 * from the name when none is passed. writeToParcel writes all five fields under tags 1 to 5.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class ReauthSettingsRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(1);
    public final Account account;
    @Deprecated
    public final String accountName;
    final int versionCode;
    public final boolean requireReauth;
    public final String scope;

    public ReauthSettingsRequest(int versionCode, String accountName, boolean requireReauth, Account 
            account, String scope) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        this.requireReauth = requireReauth;
        // A passed account is used as is. With no account and a name such as "user1", the
        // constructor builds Account("user1", "com.google"). With no account and an empty name,
        // account stays null. In every case the accountName field keeps the string exactly as
        // given.
        if (account != null || TextUtils.isEmpty(accountName)) {
            this.account = account;
        } else {
            this.account = new Account(accountName, "com.google");
        }
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeBoolean(parcel, 3, this.requireReauth);
        ParcelReader.writeParcelable(parcel, 4, this.account, flags, false);
        ParcelReader.writeString(parcel, 5, this.scope, false);
        ParcelReader.endObject(parcel, start);
    }

}
