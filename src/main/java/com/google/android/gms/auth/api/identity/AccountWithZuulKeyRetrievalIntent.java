/*
 * Pairs a required Account with a required PendingIntent and writes both to a Parcel under ids 1
 * and 2.
 */
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

public class AccountWithZuulKeyRetrievalIntent extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final Account account;
    public final PendingIntent pendingIntent;

    /**
     * Both arguments go through checkNotNull, so writeToParcel only runs with values that passed
     * these checks.
     */
    public AccountWithZuulKeyRetrievalIntent(Account account2, PendingIntent pendingIntent2) {
        ParcelReader.checkNotNull(account2);
        this.account = account2;
        ParcelReader.checkNotNull(pendingIntent2);
        this.pendingIntent = pendingIntent2;
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Account account2 = this.account;
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, account2, i, false);
        ParcelReader.writeParcelable(parcel, 2, this.pendingIntent, i, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
