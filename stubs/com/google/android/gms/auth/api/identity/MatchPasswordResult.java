// Stand-in for the Play services parcelable MatchPasswordResult (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Accounts that match a password and whether more than one applies.
 */
public final class MatchPasswordResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(13);
    public final List<Account> accounts;
    public final boolean multipleAccountsApply;

    public MatchPasswordResult(List<Account> accounts, boolean multipleAccountsApply) {
        this.accounts = accounts;
        this.multipleAccountsApply = multipleAccountsApply;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, this.accounts, false);
        ParcelReader.writeBoolean(parcel, 2, this.multipleAccountsApply);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
