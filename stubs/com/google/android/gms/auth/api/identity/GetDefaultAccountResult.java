// Stand-in for the Play services parcelable GetDefaultAccountResult (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The default account of the caller.
 */
public final class GetDefaultAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(8);
    public final Account account;

    public GetDefaultAccountResult(Account account) {
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
