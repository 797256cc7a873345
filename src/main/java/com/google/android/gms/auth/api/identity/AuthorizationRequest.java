/*
 * Describes an authorization request: a required, non-empty scope list, consent text,
 * offline-access and refresh-token flags, an account, a server client id, a hosted domain, an
 * account-selection flag, an extras Bundle, a profile flag and a request code. equals compares
 * scopes by size and containment, and compares extras key by key. hashCode takes only the sizes of
 * those two fields, so requests that are equal still hash alike. writeToParcel writes the fields
 * under ids 1 to 11.
 */
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

public class AuthorizationRequest extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);
    public final Account account;
    public final String consentText;
    public final Bundle extras;
    public final boolean forceAccountSelection;
    public final boolean forceCodeForRefreshToken;
    public final String hostedDomain;
    public final boolean includeProfile;
    public final boolean offlineAccess;
    public final int requestCode;
    public final List scopes;
    public final String serverClientId;

    public AuthorizationRequest(List list, String str, boolean z, boolean z2, Account account2, String str2, String str3, boolean z3, Bundle bundle, boolean z4, int i) {
        boolean z5;
        // z5 is true only for a non-null, non-empty list, and checkArgument rejects anything else.
        // equals and hashCode rely on this when they call scopes.size() without a null check.
        if (list != null && !list.isEmpty()) {
            z5 = true;
        } else {
            z5 = false;
        }
        ParcelReader.checkArgument(z5, "requestedScopes cannot be null or empty");
        this.scopes = list;
        this.consentText = str;
        this.offlineAccess = z;
        this.forceCodeForRefreshToken = z2;
        this.account = account2;
        this.serverClientId = str2;
        this.hostedDomain = str3;
        this.forceAccountSelection = z3;
        this.extras = bundle;
        this.includeProfile = z4;
        this.requestCode = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        Bundle bundle;
        if (!(obj instanceof AuthorizationRequest)) {
            return false;
        }
        AuthorizationRequest authorizationRequest = (AuthorizationRequest) obj;
        // The scopes match when the sizes are equal and this list containsAll of the other, so [a,
        // b] matches [b, a].
        if (this.scopes.size() != authorizationRequest.scopes.size() || !this.scopes.containsAll(authorizationRequest.scopes)) {
            return false;
        }
        // If this request has no extras, the other must have none either. Otherwise bundle points
        // at this request's extras, so the loop below walks this side's keys.
        Bundle bundle2 = this.extras;
        if (bundle2 == null) {
            bundle = authorizationRequest.extras;
            if (bundle != null) {
                return false;
            }
        } else {
            bundle = bundle2;
        }
        if (bundle2 != null) {
            Bundle bundle3 = authorizationRequest.extras;
            if (bundle3 == null) {
                return false;
            }
            // Extras of different sizes never match; with equal sizes, each key on this side must
            // read the same on both sides.
            if (bundle2.size() != bundle3.size()) {
                return false;
            }
            for (String str : bundle.keySet()) {
                // Values are read with getString, so entries are compared by what getString
                // returns for each key.
                if (!CommonUtils.equal(bundle.getString(str), bundle3.getString(str))) {
                    return false;
                }
            }
        }
        // The flags and the request code must match exactly, while the nullable strings and the
        // account are compared through CommonUtils.equal.
        return this.offlineAccess == authorizationRequest.offlineAccess && this.forceAccountSelection == authorizationRequest.forceAccountSelection && this.forceCodeForRefreshToken == authorizationRequest.forceCodeForRefreshToken && this.includeProfile == authorizationRequest.includeProfile && this.requestCode == authorizationRequest.requestCode && CommonUtils.equal(this.consentText, authorizationRequest.consentText) && CommonUtils.equal(this.account, authorizationRequest.account) && CommonUtils.equal(this.serverClientId, authorizationRequest.serverClientId) && CommonUtils.equal(this.hostedDomain, authorizationRequest.hostedDomain);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Scopes and extras contribute only their sizes, matching what equals requires of them.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.scopes.size()), this.consentText, Boolean.valueOf(this.offlineAccess), Boolean.valueOf(this.forceAccountSelection), Boolean.valueOf(this.forceCodeForRefreshToken), this.account, this.serverClientId, this.hostedDomain, this.extras == null ? null : Integer.valueOf(this.extras.size()), Boolean.valueOf(this.includeProfile), Integer.valueOf(this.requestCode)});
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.scopes;
        int beginHeader = ParcelReader.beginHeader(parcel);
        // Scopes go out as a typed list under id 1, and the extras Bundle goes out under id 9.
        ParcelReader.writeTypedList(parcel, 1, list, false);
        ParcelReader.writeString(parcel, 2, this.consentText, false);
        ParcelReader.writeBoolean(parcel, 3, this.offlineAccess);
        ParcelReader.writeBoolean(parcel, 4, this.forceCodeForRefreshToken);
        ParcelReader.writeParcelable(parcel, 5, this.account, i, false);
        ParcelReader.writeString(parcel, 6, this.serverClientId, false);
        ParcelReader.writeString(parcel, 7, this.hostedDomain, false);
        ParcelReader.writeBoolean(parcel, 8, this.forceAccountSelection);
        ParcelReader.writeBundle(parcel, 9, this.extras);
        ParcelReader.writeBoolean(parcel, 10, this.includeProfile);
        ParcelReader.writeInt(parcel, 11, this.requestCode);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
