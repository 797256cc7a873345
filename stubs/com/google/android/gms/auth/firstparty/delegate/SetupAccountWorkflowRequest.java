// Stand-in for the Play services parcelable SetupAccountWorkflowRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.ManagedAuthOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SetupAccountWorkflowRequestCreator;

/**
 * Starts the setup-account workflow with all its options.
 */
public final class SetupAccountWorkflowRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SetupAccountWorkflowRequestCreator();
    public final int version;
    public final boolean isCredentialsOnly;
    public final boolean isSetupWizard;
    public final List<String> allowedDomains;
    public final Bundle options;
    public final AppDescription callingAppDescription;
    public final boolean suppressD2d;
    public final String accountType;
    public final AccountAuthenticatorResponse response;
    public final boolean suppressGoogleServices;
    public final boolean suppressAccountCreation;
    public final String purchaserGaiaEmail;
    public final String purchaserName;
    public final String setupWizardTheme;
    public final String flowName;
    public final boolean isFrpRequired;
    public final boolean isUnicornAccountMode;
    public final boolean isBackupEnabled;
    public final boolean isAddAccountFlow;
    public final ManagedAuthOptions managedAuthOptions;
    public final String callingPackage;
    public final boolean isQuickStart;
    public final int restoreType;
    public final boolean isReauthFlow;
    public final boolean isManagedProfile;
    public final boolean showGooglePlayServicesTos;
    public final int deviceSetupType;

    public SetupAccountWorkflowRequest(int version, boolean isCredentialsOnly, boolean isSetupWizard, List<String> allowedDomains, Bundle options, AppDescription callingAppDescription, boolean suppressD2d, String accountType, AccountAuthenticatorResponse response, boolean suppressGoogleServices, boolean suppressAccountCreation, String purchaserGaiaEmail, String purchaserName, String setupWizardTheme, String flowName, boolean isFrpRequired, boolean isUnicornAccountMode, boolean isBackupEnabled, boolean isAddAccountFlow, ManagedAuthOptions managedAuthOptions, String callingPackage, boolean isQuickStart, int restoreType, boolean isReauthFlow, boolean isManagedProfile, boolean showGooglePlayServicesTos, int deviceSetupType) {
        this.version = version;
        this.isCredentialsOnly = isCredentialsOnly;
        this.isSetupWizard = isSetupWizard;
        this.allowedDomains = allowedDomains;
        this.options = options;
        this.callingAppDescription = callingAppDescription;
        this.suppressD2d = suppressD2d;
        this.accountType = accountType;
        this.response = response;
        this.suppressGoogleServices = suppressGoogleServices;
        this.suppressAccountCreation = suppressAccountCreation;
        this.purchaserGaiaEmail = purchaserGaiaEmail;
        this.purchaserName = purchaserName;
        this.setupWizardTheme = setupWizardTheme;
        this.flowName = flowName;
        this.isFrpRequired = isFrpRequired;
        this.isUnicornAccountMode = isUnicornAccountMode;
        this.isBackupEnabled = isBackupEnabled;
        this.isAddAccountFlow = isAddAccountFlow;
        this.managedAuthOptions = managedAuthOptions;
        this.callingPackage = callingPackage;
        this.isQuickStart = isQuickStart;
        this.restoreType = restoreType;
        this.isReauthFlow = isReauthFlow;
        this.isManagedProfile = isManagedProfile;
        this.showGooglePlayServicesTos = showGooglePlayServicesTos;
        this.deviceSetupType = deviceSetupType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeBoolean(parcel, 2, this.isCredentialsOnly);
        ParcelReader.writeBoolean(parcel, 3, this.isSetupWizard);
        ParcelReader.writeStringList(parcel, 4, this.allowedDomains, false);
        ParcelReader.writeBundle(parcel, 5, this.options);
        ParcelReader.writeParcelable(parcel, 6, this.callingAppDescription, flags, false);
        ParcelReader.writeBoolean(parcel, 7, this.suppressD2d);
        ParcelReader.writeString(parcel, 8, this.accountType, false);
        ParcelReader.writeParcelable(parcel, 9, this.response, flags, false);
        ParcelReader.writeBoolean(parcel, 10, this.suppressGoogleServices);
        ParcelReader.writeBoolean(parcel, 11, this.suppressAccountCreation);
        ParcelReader.writeString(parcel, 12, this.purchaserGaiaEmail, false);
        ParcelReader.writeString(parcel, 13, this.purchaserName, false);
        ParcelReader.writeString(parcel, 14, this.setupWizardTheme, false);
        ParcelReader.writeString(parcel, 15, this.flowName, false);
        ParcelReader.writeBoolean(parcel, 16, this.isFrpRequired);
        ParcelReader.writeBoolean(parcel, 17, this.isUnicornAccountMode);
        ParcelReader.writeBoolean(parcel, 18, this.isBackupEnabled);
        ParcelReader.writeBoolean(parcel, 19, this.isAddAccountFlow);
        ParcelReader.writeParcelable(parcel, 20, this.managedAuthOptions, flags, false);
        ParcelReader.writeString(parcel, 21, this.callingPackage, false);
        ParcelReader.writeBoolean(parcel, 22, this.isQuickStart);
        ParcelReader.writeInt(parcel, 23, this.restoreType);
        ParcelReader.writeBoolean(parcel, 24, this.isReauthFlow);
        ParcelReader.writeBoolean(parcel, 25, this.isManagedProfile);
        ParcelReader.writeBoolean(parcel, 26, this.showGooglePlayServicesTos);
        ParcelReader.writeInt(parcel, 27, this.deviceSetupType);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
