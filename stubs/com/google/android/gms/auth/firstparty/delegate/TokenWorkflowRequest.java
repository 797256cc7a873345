// Stand-in for the Play services parcelable TokenWorkflowRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Starts the workflow that gets a token for a service.
 */
public final class TokenWorkflowRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(12);
    public final String service;
    public final String accountName;
    public final Bundle options;
    public final FACLConfig faclData;
    public final PACLConfig paclData;
    public final boolean suppressProgressScreen;
    public final AppDescription callingAppDescription;
    public final Account account;
    public final AccountAuthenticatorResponse response;
    public final boolean isForAddAccount;
    public final String consentCookieWrapper;

    public TokenWorkflowRequest(String service, String accountName, Bundle options, FACLConfig faclData, PACLConfig paclData, boolean suppressProgressScreen, AppDescription callingAppDescription, Account account, AccountAuthenticatorResponse response, boolean isForAddAccount, String consentCookieWrapper) {
        this.service = service;
        this.accountName = accountName;
        this.options = options;
        this.faclData = faclData;
        this.paclData = paclData;
        this.suppressProgressScreen = suppressProgressScreen;
        this.callingAppDescription = callingAppDescription;
        this.account = account;
        this.response = response;
        this.isForAddAccount = isForAddAccount;
        this.consentCookieWrapper = consentCookieWrapper;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.service, false);
        ParcelReader.writeString(parcel, 3, this.accountName, false);
        ParcelReader.writeBundle(parcel, 4, this.options);
        ParcelReader.writeParcelable(parcel, 5, this.faclData, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.paclData, flags, false);
        ParcelReader.writeBoolean(parcel, 7, this.suppressProgressScreen);
        ParcelReader.writeParcelable(parcel, 8, this.callingAppDescription, flags, false);
        ParcelReader.writeParcelable(parcel, 9, this.account, flags, false);
        ParcelReader.writeParcelable(parcel, 10, this.response, flags, false);
        ParcelReader.writeBoolean(parcel, 11, this.isForAddAccount);
        ParcelReader.writeString(parcel, 12, this.consentCookieWrapper, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
