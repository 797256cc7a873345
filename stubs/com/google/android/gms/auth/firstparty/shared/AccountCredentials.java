// Stand-in for the Play services parcelable AccountCredentials (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Credentials of an account: email, password, tokens and captcha answer.
 */
public final class AccountCredentials extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(14);
    public final int version;
    public final boolean isBrowserFlow;
    public final String accountName;
    public final String authorizationCode;
    public final String longLivedLoginToken;
    public final String password;
    public final String verifier;
    public final String redirectUri;
    public final String accountType;
    public final String captchaToken;

    public AccountCredentials(int version, boolean isBrowserFlow, String accountName, String authorizationCode, String longLivedLoginToken, String password, String verifier, String redirectUri, String accountType, String captchaToken) {
        this.version = version;
        this.isBrowserFlow = isBrowserFlow;
        this.accountName = accountName;
        this.authorizationCode = authorizationCode;
        this.longLivedLoginToken = longLivedLoginToken;
        this.password = password;
        this.verifier = verifier;
        this.redirectUri = redirectUri;
        this.accountType = accountType;
        this.captchaToken = captchaToken;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeBoolean(parcel, 2, this.isBrowserFlow);
        ParcelReader.writeString(parcel, 3, this.accountName, false);
        ParcelReader.writeString(parcel, 4, this.authorizationCode, false);
        ParcelReader.writeString(parcel, 5, this.longLivedLoginToken, false);
        ParcelReader.writeString(parcel, 6, this.password, false);
        ParcelReader.writeString(parcel, 7, this.verifier, false);
        ParcelReader.writeString(parcel, 8, this.redirectUri, false);
        ParcelReader.writeString(parcel, 9, this.accountType, false);
        ParcelReader.writeString(parcel, 10, this.captchaToken, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
