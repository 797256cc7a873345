/*
 * Carries a PIN verification request: the PIN, a challenge string, an extras bundle, the account
 * and a version number. The constructor builds the account from the legacy name when no account is
 * passed, then copies the deprecated accountName from that account. writeToParcel writes all six
 * fields under tags 1 to 6.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class VerifyPinRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(4);
    public final Account account;
    @Deprecated
    public final String accountName;
    public final String challenge;
    public final Bundle extras;
    public final String pin;
    final int versionCode;

    public VerifyPinRequest(int versionCode, String accountName, String pin, Account account, String
            challenge, Bundle extras) {
        this.versionCode = versionCode;
        this.pin = pin;
        // A passed account is used as is. Otherwise a non-empty name such as "user1" gives
        // Account("user1", "com.google").
        if (account != null || TextUtils.isEmpty(accountName)) {
            this.account = account;
        } else {
            this.account = new Account(accountName, "com.google");
        }
        // accountName is copied from the resolved account, not from the argument. So a passed
        // account named "user2" overrides an accountName argument of "user1".
        this.accountName = this.account.name;
        this.challenge = challenge;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeString(parcel, 3, this.pin, false);
        ParcelReader.writeParcelable(parcel, 4, this.account, flags, false);
        ParcelReader.writeString(parcel, 5, this.challenge, false);
        ParcelReader.writeBundle(parcel, 6, this.extras);
        ParcelReader.endObject(parcel, start);
    }

    
}
