// Stand-in for the Play services parcelable RevokeAccessRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Revokes the given scopes of an account.
 */
public final class RevokeAccessRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(17);
    public final List<Scope> scopes;
    public final Account account;
    public final String sessionId;

    public RevokeAccessRequest(List<Scope> scopes, Account account, String sessionId) {
        this.scopes = scopes;
        this.account = account;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, this.scopes, false);
        ParcelReader.writeParcelable(parcel, 2, this.account, flags, false);
        ParcelReader.writeString(parcel, 3, this.sessionId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
