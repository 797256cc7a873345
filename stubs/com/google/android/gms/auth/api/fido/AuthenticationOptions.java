// Stand-in for the Play services parcelable AuthenticationOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * A FIDO sign request with the caller's context: origin, package, browser options and the result receiver.
 */
public final class AuthenticationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);
    public final PublicKeyCredentialRequestOptions requestOptions;
    public final String rpOrigin;
    public final String packageName;
    public final BrowserOptions browserOptions;
    public final int operationType;
    public final Bundle clientParameters;
    public final boolean includeLegacyRequestId;
    public final long timeoutMillis;
    public final ResultReceiver resultReceiver;
    public final BiometricPromptUiOptions biometricPromptUiOptions;

    public AuthenticationOptions(PublicKeyCredentialRequestOptions requestOptions, String rpOrigin, String packageName, BrowserOptions browserOptions, int operationType, Bundle clientParameters, boolean includeLegacyRequestId, long timeoutMillis, ResultReceiver resultReceiver, BiometricPromptUiOptions biometricPromptUiOptions) {
        this.requestOptions = requestOptions;
        this.rpOrigin = rpOrigin;
        this.packageName = packageName;
        this.browserOptions = browserOptions;
        this.operationType = operationType;
        this.clientParameters = clientParameters;
        this.includeLegacyRequestId = includeLegacyRequestId;
        this.timeoutMillis = timeoutMillis;
        this.resultReceiver = resultReceiver;
        this.biometricPromptUiOptions = biometricPromptUiOptions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.requestOptions, flags, false);
        ParcelReader.writeString(parcel, 3, this.rpOrigin, false);
        ParcelReader.writeString(parcel, 4, this.packageName, false);
        ParcelReader.writeParcelable(parcel, 5, this.browserOptions, flags, false);
        ParcelReader.writeInt(parcel, 6, this.operationType);
        ParcelReader.writeBundle(parcel, 7, this.clientParameters);
        ParcelReader.writeBoolean(parcel, 8, this.includeLegacyRequestId);
        ParcelReader.writeLong(parcel, 9, this.timeoutMillis);
        ParcelReader.writeParcelable(parcel, 10, this.resultReceiver, flags, false);
        ParcelReader.writeParcelable(parcel, 11, this.biometricPromptUiOptions, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
