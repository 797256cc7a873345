// Stand-in for the Play services parcelable StartAddAccountSessionWorkflowRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Starts an add-account session.
 */
public final class StartAddAccountSessionWorkflowRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(11);
    public final int version;
    public final List<String> allowedDomains;
    public final Bundle options;
    public final AppDescription callingAppDescription;
    public final String signInContinueUrl;
    public final AccountAuthenticatorResponse response;
    public final boolean isReauthForFrpEnforcement;
    public final boolean forceShowAccountChooser;
    public final String accountType;
    public final String screenTitle;
    public final boolean showCreateAccount;
    public final boolean forceShowPassword;

    public StartAddAccountSessionWorkflowRequest(int version, List<String> allowedDomains, Bundle options, AppDescription callingAppDescription, String signInContinueUrl, AccountAuthenticatorResponse response, boolean isReauthForFrpEnforcement, boolean forceShowAccountChooser, String accountType, String screenTitle, boolean showCreateAccount, boolean forceShowPassword) {
        this.version = version;
        this.allowedDomains = allowedDomains;
        this.options = options;
        this.callingAppDescription = callingAppDescription;
        this.signInContinueUrl = signInContinueUrl;
        this.response = response;
        this.isReauthForFrpEnforcement = isReauthForFrpEnforcement;
        this.forceShowAccountChooser = forceShowAccountChooser;
        this.accountType = accountType;
        this.screenTitle = screenTitle;
        this.showCreateAccount = showCreateAccount;
        this.forceShowPassword = forceShowPassword;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeStringList(parcel, 2, this.allowedDomains, false);
        ParcelReader.writeBundle(parcel, 3, this.options);
        ParcelReader.writeParcelable(parcel, 4, this.callingAppDescription, flags, false);
        ParcelReader.writeString(parcel, 5, this.signInContinueUrl, false);
        ParcelReader.writeParcelable(parcel, 6, this.response, flags, false);
        ParcelReader.writeBoolean(parcel, 7, this.isReauthForFrpEnforcement);
        ParcelReader.writeBoolean(parcel, 8, this.forceShowAccountChooser);
        ParcelReader.writeString(parcel, 9, this.accountType, false);
        ParcelReader.writeString(parcel, 10, this.screenTitle, false);
        ParcelReader.writeBoolean(parcel, 11, this.showCreateAccount);
        ParcelReader.writeBoolean(parcel, 12, this.forceShowPassword);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
