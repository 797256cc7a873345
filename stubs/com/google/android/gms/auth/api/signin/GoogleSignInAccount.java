// Stand-in for the Play services GoogleSignInAccount (outside library, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.AuthParcelCreator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * A signed-in Google account: its id ({@link #c}), tokens, names, email, picture and granted scopes.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(11);
    /** The account's user id. */
    public final String c;
    public final String idToken;
    public final String displayName;
    public final String email;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(String id, String idToken, String displayName, String email, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes, String givenName, String familyName) {
        this.c = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** Returns the Google account of this sign-in, or null when no email is known. */
    public Account getAccount() {
        if (this.email == null) {
            return null;
        }
        return new Account(this.email, "com.google");
    }

    /** Scopes compare as a set, so their order does not matter. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleSignInAccount)) {
            return false;
        }
        GoogleSignInAccount other = (GoogleSignInAccount) obj;
        return CommonUtils.equal(this.c, other.c)
                && CommonUtils.equal(this.email, other.email)
                && CommonUtils.equal(this.obfuscatedIdentifier, other.obfuscatedIdentifier)
                && CommonUtils.equal(scopeSet(this.grantedScopes), scopeSet(other.grantedScopes));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.c, this.email, this.obfuscatedIdentifier, scopeSet(this.grantedScopes)});
    }

    private static HashSet<Scope> scopeSet(List<Scope> scopes) {
        return scopes == null ? new HashSet<>() : new HashSet<>(scopes);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        // Starts at field 2 because this stub writes no field 1, while Play services writes its
        // version code there.
        ParcelReader.writeString(parcel, 2, this.c, false);
        ParcelReader.writeString(parcel, 3, this.idToken, false);
        ParcelReader.writeString(parcel, 4, this.displayName, false);
        ParcelReader.writeString(parcel, 5, this.email, false);
        ParcelReader.writeParcelable(parcel, 6, this.photoUrl, flags, false);
        ParcelReader.writeString(parcel, 7, this.serverAuthCode, false);
        ParcelReader.writeLong(parcel, 8, this.expirationTimeSecs);
        ParcelReader.writeString(parcel, 9, this.obfuscatedIdentifier, false);
        ParcelReader.writeTypedList(parcel, 10, this.grantedScopes, false);
        ParcelReader.writeString(parcel, 11, this.givenName, false);
        ParcelReader.writeString(parcel, 12, this.familyName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
