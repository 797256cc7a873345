// Stand-in for the Play services parcelable CompleteSignInResult (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The credential a completed sign-in produced.
 */
public final class CompleteSignInResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(5);
    public final SignInCredential credential;

    public CompleteSignInResult(SignInCredential credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.credential, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
