/*
 * Holds the outcome of an authorization: optional access token, ID token and server auth code, a
 * required granted-scope list, an optional sign-in account, a PendingIntent resolution and an
 * extras Bundle. equals and hashCode cover all seven fields, and writeToParcel writes them under
 * ids 1 to 7, with the scopes written as a string list.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

public final class AuthorizationResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(18);
    public final String accessToken;
    public final Bundle extras;
    public final List grantedScopes;
    public final String idToken;
    public final PendingIntent resolution;
    public final GoogleSignInAccount signInAccount;
    public final String serverAuthCode;

    public AuthorizationResult(String str, String str2, String str3, List list, GoogleSignInAccount googleSignInAccount, PendingIntent pendingIntent, Bundle bundle) {
        this.accessToken = str;
        this.idToken = str2;
        this.serverAuthCode = str3;
        // grantedScopes is the only checked argument; the three tokens, the account, the
        // resolution and the extras may all be null.
        ParcelReader.checkNotNull(list);
        this.grantedScopes = list;
        this.signInAccount = googleSignInAccount;
        this.resolution = pendingIntent;
        this.extras = bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthorizationResult)) {
            return false;
        }
        AuthorizationResult authorizationResult = (AuthorizationResult) obj;
        // grantedScopes is compared as a whole List, and List equality follows element order, so
        // the same scopes in a different order do not match. AuthorizationRequest, by contrast,
        // checks its scopes by containment.
        return CommonUtils.equal(this.accessToken, authorizationResult.accessToken) && CommonUtils.equal(this.idToken, authorizationResult.idToken) && CommonUtils.equal(this.serverAuthCode, authorizationResult.serverAuthCode) && CommonUtils.equal(this.grantedScopes, authorizationResult.grantedScopes) && CommonUtils.equal(this.resolution, authorizationResult.resolution) && CommonUtils.equal(this.signInAccount, authorizationResult.signInAccount) && CommonUtils.equal(this.extras, authorizationResult.extras);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accessToken, this.idToken, this.serverAuthCode, this.grantedScopes, this.resolution, this.signInAccount, this.extras});
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.accessToken;
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, str, false);
        ParcelReader.writeString(parcel, 2, this.idToken, false);
        ParcelReader.writeString(parcel, 3, this.serverAuthCode, false);
        // Scopes are written with writeStringList under id 4, so the reading side gets them back
        // as strings.
        ParcelReader.writeStringList(parcel, 4, this.grantedScopes);
        ParcelReader.writeParcelable(parcel, 5, this.signInAccount, i, false);
        ParcelReader.writeParcelable(parcel, 6, this.resolution, i, false);
        ParcelReader.writeBundle(parcel, 7, this.extras);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
