// Stand-in for the Play services parcelable InternalSignInCredentialWrapper (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * A sign-in credential with its account and the state of its sign-in.
 */
public final class InternalSignInCredentialWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(12);
    public final Account account;
    public final SignInCredential credential;
    public final List<Scope> grantedScopes;
    public final boolean signedOut;
    public final boolean collectedBiometricAuth;
    public final long lastAuthTime;
    public final boolean autoSignInAllowed;
    public final long autoSignInInterval;
    public final String assertion;
    public final boolean canStartOtpRequest;
    public final Intent signInIntent;
    public final Long otpRetrieverTimeout;
    public final boolean requestApplicationEmail;

    public InternalSignInCredentialWrapper(Account account, SignInCredential credential, List<Scope> grantedScopes, boolean signedOut, boolean collectedBiometricAuth, long lastAuthTime, boolean autoSignInAllowed, long autoSignInInterval, String assertion, boolean canStartOtpRequest, Intent signInIntent, Long otpRetrieverTimeout, boolean requestApplicationEmail) {
        this.account = account;
        this.credential = credential;
        this.grantedScopes = grantedScopes;
        this.signedOut = signedOut;
        this.collectedBiometricAuth = collectedBiometricAuth;
        this.lastAuthTime = lastAuthTime;
        this.autoSignInAllowed = autoSignInAllowed;
        this.autoSignInInterval = autoSignInInterval;
        this.assertion = assertion;
        this.canStartOtpRequest = canStartOtpRequest;
        this.signInIntent = signInIntent;
        this.otpRetrieverTimeout = otpRetrieverTimeout;
        this.requestApplicationEmail = requestApplicationEmail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.account, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.credential, flags, false);
        ParcelReader.writeTypedList(parcel, 3, this.grantedScopes, false);
        ParcelReader.writeBoolean(parcel, 4, this.signedOut);
        ParcelReader.writeBoolean(parcel, 5, this.collectedBiometricAuth);
        ParcelReader.writeLong(parcel, 6, this.lastAuthTime);
        ParcelReader.writeBoolean(parcel, 7, this.autoSignInAllowed);
        ParcelReader.writeLong(parcel, 8, this.autoSignInInterval);
        ParcelReader.writeString(parcel, 9, this.assertion, false);
        ParcelReader.writeBoolean(parcel, 10, this.canStartOtpRequest);
        ParcelReader.writeParcelable(parcel, 11, this.signInIntent, flags, false);
        ParcelReader.writeLongObject(parcel, 12, this.otpRetrieverTimeout);
        ParcelReader.writeBoolean(parcel, 13, this.requestApplicationEmail);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
