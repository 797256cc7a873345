// Stand-in for the Play services parcelable SignInCredential (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.Arrays;

import unnamed.AuthParcelCreator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * A credential returned by sign-in: the id, names, picture, password, id token and passkey.
 */
public final class SignInCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(0);
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String googleIdToken;
    public final String phoneNumber;
    public final PublicKeyCredential publicKeyCredential;

    /**
     * Every field is public and set directly here, while the Play services class exposes these
     * values only through getters such as getId, getPassword and getGoogleIdToken.
     */
    public SignInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken, String phoneNumber, PublicKeyCredential publicKeyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.publicKeyCredential = publicKeyCredential;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SignInCredential)) {
            return false;
        }
        SignInCredential other = (SignInCredential) obj;
        return CommonUtils.equal(this.id, other.id)
                && CommonUtils.equal(this.displayName, other.displayName)
                && CommonUtils.equal(this.givenName, other.givenName)
                && CommonUtils.equal(this.familyName, other.familyName)
                && CommonUtils.equal(this.profilePictureUri, other.profilePictureUri)
                && CommonUtils.equal(this.password, other.password)
                && CommonUtils.equal(this.googleIdToken, other.googleIdToken)
                && CommonUtils.equal(this.phoneNumber, other.phoneNumber)
                && CommonUtils.equal(this.publicKeyCredential, other.publicKeyCredential);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.displayName, this.givenName, this.familyName, this.profilePictureUri, this.password, this.googleIdToken, this.phoneNumber, this.publicKeyCredential});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.id, false);
        ParcelReader.writeString(parcel, 2, this.displayName, false);
        ParcelReader.writeString(parcel, 3, this.givenName, false);
        ParcelReader.writeString(parcel, 4, this.familyName, false);
        ParcelReader.writeParcelable(parcel, 5, this.profilePictureUri, flags, false);
        ParcelReader.writeString(parcel, 6, this.password, false);
        ParcelReader.writeString(parcel, 7, this.googleIdToken, false);
        ParcelReader.writeString(parcel, 8, this.phoneNumber, false);
        ParcelReader.writeParcelable(parcel, 9, this.publicKeyCredential, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
