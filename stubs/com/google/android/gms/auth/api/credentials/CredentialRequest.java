// Stand-in for the Play services parcelable CredentialRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks for saved credentials of the given account types.
 */
public final class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);
    public final int version;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig credentialHintPickerConfig;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;
    public final boolean requireUserMediation;

    public CredentialRequest(int version, boolean passwordLoginSupported, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialHintPickerConfig, boolean idTokenRequested, String serverClientId, String idTokenNonce, boolean requireUserMediation) {
        this.version = version;
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialHintPickerConfig = credentialHintPickerConfig;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
        this.requireUserMediation = requireUserMediation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.writeBoolean(parcel, 1, this.passwordLoginSupported);
        ParcelReader.writeStringArray(parcel, 2, this.accountTypes);
        ParcelReader.writeParcelable(parcel, 3, this.credentialPickerConfig, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.credentialHintPickerConfig, flags, false);
        ParcelReader.writeBoolean(parcel, 5, this.idTokenRequested);
        ParcelReader.writeString(parcel, 6, this.serverClientId, false);
        ParcelReader.writeString(parcel, 7, this.idTokenNonce, false);
        ParcelReader.writeBoolean(parcel, 8, this.requireUserMediation);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
