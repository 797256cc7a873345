// Stand-in for the Play services parcelable SignInAccount (outside library, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * A signed-in account with its email and user id.
 */
public final class SignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(13);
    public final String email;
    public final GoogleSignInAccount googleSignInAccount;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 4, this.email, false);
        ParcelReader.writeParcelable(parcel, 7, this.googleSignInAccount, flags, false);
        ParcelReader.writeString(parcel, 8, this.userId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
