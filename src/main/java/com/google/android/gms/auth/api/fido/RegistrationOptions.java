/*
 * Bundles a credential registration request: creation options, request and package identifiers,
 * browser and biometric-prompt options, account, transport mode, extension data, a visibility
 * flag, a start time and a result receiver. The constructor turns the raw int into a TransportMode
 * and the optional Bundle into ExtensionData, so the object keeps decoded forms of both.
 * writeToParcel turns them back into an int and a Bundle through helpers that receive this whole
 * object. equals compares the result receiver by identity and every other field by value.
 */
package com.google.android.gms.auth.api.fido;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.Preconditions3;
import unnamed.ClientHolder;
import unnamed.CommonUtils;
import unnamed.ExtensionData;
import unnamed.ExtensionDataHelper;
import unnamed.ParcelReader;
import unnamed.ResultHolder;
import unnamed.TransportMode;
import unnamed.TypedParcelCreator;

public class RegistrationOptions extends AbstractSafeParcelable implements ClientHolder, ResultHolder {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(14);
    public final Account account;
    public final PublicKeyCredentialCreationOptions creationOptions;
    private final ExtensionData extensionData;
    public final BiometricPromptUiOptions biometricPromptUiOptions;
    public final BrowserOptions browserOptions;
    public final String packageName;
    public final String requestId;
    public final ResultReceiver resultReceiver;
    public final long startTime;
    private final TransportMode transportMode;
    public final boolean userVisible;

    public RegistrationOptions(PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions, String str, String str2, BrowserOptions browserOptions2, Account account2, int i, Bundle bundle, Boolean bool, long j, ResultReceiver resultReceiver2, BiometricPromptUiOptions biometricPromptUiOptions2) {
        // The int is decoded before any of the checks below run.
        TransportMode fromValue = TransportMode.fromValue(i);
        ExtensionData extensionData2 = null;
        // With no Bundle, extensionData stays null; otherwise ExtensionDataHelper.fromBundle
        // builds it.
        if (!(bundle == null)) {
            extensionData2 = ExtensionDataHelper.fromBundle(bundle);
        }
        // startTime must be positive: a value of 0 or below fails here, before the
        // required-reference checks that follow.
        ParcelReader.checkArgument(j > 0, "Must provide a valid startTime.");
        ParcelReader.checkNotNull(publicKeyCredentialCreationOptions);
        this.creationOptions = publicKeyCredentialCreationOptions;
        // requestId and packageName are required, while the browser options, account, receiver and
        // prompt options may be null.
        ParcelReader.checkNotNull(str);
        this.requestId = str;
        ParcelReader.checkNotNull(str2);
        this.packageName = str2;
        this.browserOptions = browserOptions2;
        this.account = account2;
        this.transportMode = fromValue;
        this.extensionData = extensionData2;
        // bool is unboxed here, so a null Boolean throws a NullPointerException during
        // construction.
        this.userVisible = bool.booleanValue();
        this.startTime = j;
        this.resultReceiver = resultReceiver2;
        this.biometricPromptUiOptions = biometricPromptUiOptions2;
    }

    @Override // unnamed.ResultHolder
    public final ExtensionData getResult() {
        return this.extensionData;
    }

    @Override // unnamed.ClientHolder
    public final TransportMode getClient() {
        return this.transportMode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof RegistrationOptions)) {
            return false;
        }
        RegistrationOptions registrationOptions = (RegistrationOptions) obj;
        // resultReceiver is compared with ==, so two otherwise identical options are equal only if
        // they share the same ResultReceiver instance. startTime must match exactly.
        if (CommonUtils.equal(this.creationOptions, registrationOptions.creationOptions) && CommonUtils.equal(this.requestId, registrationOptions.requestId) && CommonUtils.equal(this.packageName, registrationOptions.packageName) && CommonUtils.equal(this.browserOptions, registrationOptions.browserOptions) && CommonUtils.equal(this.account, registrationOptions.account) && CommonUtils.equal(this.transportMode, registrationOptions.transportMode) && CommonUtils.equal(this.extensionData, registrationOptions.extensionData) && CommonUtils.equal(Boolean.valueOf(this.userVisible), Boolean.valueOf(registrationOptions.userVisible)) && this.startTime == registrationOptions.startTime && this.resultReceiver == registrationOptions.resultReceiver && CommonUtils.equal(this.biometricPromptUiOptions, registrationOptions.biometricPromptUiOptions)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.creationOptions, this.requestId, this.packageName, this.browserOptions, this.account, this.transportMode, this.extensionData, Boolean.valueOf(this.userVisible), Long.valueOf(this.startTime), this.resultReceiver, this.biometricPromptUiOptions});
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = this.creationOptions;
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, publicKeyCredentialCreationOptions, i, false);
        ParcelReader.writeString(parcel, 3, this.requestId, false);
        ParcelReader.writeString(parcel, 4, this.packageName, false);
        ParcelReader.writeParcelable(parcel, 5, this.browserOptions, i, false);
        ParcelReader.writeParcelable(parcel, 6, this.account, i, false);
        // Ids 7 and 8 carry the transport mode and the extension data in the raw int and Bundle
        // forms the constructor accepts. Both values come from helpers that are handed this
        // object.
        ParcelReader.writeInt(parcel, 7, ExtensionDataHelper.getTransportModeValue(this));
        ParcelReader.writeBundle(parcel, 8, Preconditions3.authenticationResultToBundle(this));
        ParcelReader.writeBoolean(parcel, 9, this.userVisible);
        ParcelReader.writeLong(parcel, 10, this.startTime);
        ParcelReader.writeParcelable(parcel, 11, this.resultReceiver, i, false);
        ParcelReader.writeParcelable(parcel, 12, this.biometricPromptUiOptions, i, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
