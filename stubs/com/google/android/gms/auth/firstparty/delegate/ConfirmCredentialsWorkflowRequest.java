// Stand-in for the Play services parcelable ConfirmCredentialsWorkflowRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Starts the workflow that confirms the credentials of an account.
 */
public final class ConfirmCredentialsWorkflowRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(9);
    public final int version;
    public final String signInContinueUrl;
    public final AppDescription callingAppDescription;
    public final Bundle options;
    public final Account account;
    public final AccountAuthenticatorResponse response;

    public ConfirmCredentialsWorkflowRequest(int version, String signInContinueUrl, AppDescription callingAppDescription, Bundle options, Account account, AccountAuthenticatorResponse response) {
        this.version = version;
        this.signInContinueUrl = signInContinueUrl;
        this.callingAppDescription = callingAppDescription;
        this.options = options;
        this.account = account;
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.signInContinueUrl, false);
        ParcelReader.writeParcelable(parcel, 3, this.callingAppDescription, flags, false);
        ParcelReader.writeBundle(parcel, 4, this.options);
        ParcelReader.writeParcelable(parcel, 5, this.account, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.response, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
