// Stand-in for the Play services parcelable InternalCredentialWrapper (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * A saved credential with the account it belongs to.
 */
public final class InternalCredentialWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(0);
    public final Credential credential;
    public final Account account;

    public InternalCredentialWrapper(Credential credential, Account account) {
        this.credential = credential;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.credential, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
