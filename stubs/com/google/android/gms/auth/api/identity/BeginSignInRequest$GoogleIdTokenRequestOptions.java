// Stand-in for the Play services parcelable BeginSignInRequest$GoogleIdTokenRequestOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The Google id token part of a sign-in request.
 */
public final class BeginSignInRequest$GoogleIdTokenRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(11);
    public final boolean supported;
    public final String serverClientId;
    public final String nonce;
    public final boolean filterByAuthorizedAccounts;
    public final String linkedServiceId;
    public final List<String> idTokenDepositionScopes;
    public final boolean requestVerifiedPhoneNumber;
    public final List<Claim> claims;
    public final String accountLinkingData;

    /**
     * This constructor accepts filterByAuthorizedAccounts and requestVerifiedPhoneNumber both
     * true, unlike Play services, which throws an IllegalArgumentException for that pair because a
     * verified phone number is only offered on sign-up.
     */
    public BeginSignInRequest$GoogleIdTokenRequestOptions(boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts, String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber, List<Claim> claims, String accountLinkingData) {
        this.supported = supported;
        this.serverClientId = serverClientId;
        this.nonce = nonce;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        this.linkedServiceId = linkedServiceId;
        this.idTokenDepositionScopes = idTokenDepositionScopes;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.claims = claims;
        this.accountLinkingData = accountLinkingData;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeginSignInRequest$GoogleIdTokenRequestOptions)) {
            return false;
        }
        BeginSignInRequest$GoogleIdTokenRequestOptions other = (BeginSignInRequest$GoogleIdTokenRequestOptions) obj;
        return this.supported == other.supported
                && CommonUtils.equal(this.serverClientId, other.serverClientId)
                && CommonUtils.equal(this.nonce, other.nonce)
                && this.filterByAuthorizedAccounts == other.filterByAuthorizedAccounts
                && CommonUtils.equal(this.linkedServiceId, other.linkedServiceId)
                && CommonUtils.equal(this.idTokenDepositionScopes, other.idTokenDepositionScopes)
                && this.requestVerifiedPhoneNumber == other.requestVerifiedPhoneNumber
                && CommonUtils.equal(this.claims, other.claims)
                && CommonUtils.equal(this.accountLinkingData, other.accountLinkingData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.supported, this.serverClientId, this.nonce, this.filterByAuthorizedAccounts, this.linkedServiceId, this.idTokenDepositionScopes, this.requestVerifiedPhoneNumber, this.claims, this.accountLinkingData});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.supported);
        ParcelReader.writeString(parcel, 2, this.serverClientId, false);
        ParcelReader.writeString(parcel, 3, this.nonce, false);
        ParcelReader.writeBoolean(parcel, 4, this.filterByAuthorizedAccounts);
        ParcelReader.writeString(parcel, 5, this.linkedServiceId, false);
        ParcelReader.writeStringList(parcel, 6, this.idTokenDepositionScopes, false);
        ParcelReader.writeBoolean(parcel, 7, this.requestVerifiedPhoneNumber);
        ParcelReader.writeTypedList(parcel, 8, this.claims, false);
        ParcelReader.writeString(parcel, 9, this.accountLinkingData, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
