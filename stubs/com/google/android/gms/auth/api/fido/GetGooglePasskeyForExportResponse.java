// Stand-in for the Play services parcelable GetGooglePasskeyForExportResponse (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ByteString;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * An exported Google passkey: the user, the credential in its encodings and its signature.
 */
public final class GetGooglePasskeyForExportResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);
    public final String userHandle;
    public final String credentialProtocolType;
    public final String suggestedCredentialType;
    public final String encodedCredentialPassword;
    public final String credentialTypeName;
    public final String username;
    public final String phoneNumber;
    public final String rpId;
    public final String encodedCredentialBytesCbor;
    public final ByteString signature;
    public final ByteString clientDataJson;

    public GetGooglePasskeyForExportResponse(String userHandle, String credentialProtocolType, String suggestedCredentialType, String encodedCredentialPassword, String credentialTypeName, String username, String phoneNumber, String rpId, String encodedCredentialBytesCbor, ByteString signature, ByteString clientDataJson) {
        this.userHandle = userHandle;
        this.credentialProtocolType = credentialProtocolType;
        this.suggestedCredentialType = suggestedCredentialType;
        this.encodedCredentialPassword = encodedCredentialPassword;
        this.credentialTypeName = credentialTypeName;
        this.username = username;
        this.phoneNumber = phoneNumber;
        this.rpId = rpId;
        this.encodedCredentialBytesCbor = encodedCredentialBytesCbor;
        this.signature = signature;
        this.clientDataJson = clientDataJson;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.userHandle, false);
        ParcelReader.writeString(parcel, 3, this.credentialProtocolType, false);
        ParcelReader.writeString(parcel, 4, this.suggestedCredentialType, false);
        ParcelReader.writeString(parcel, 5, this.encodedCredentialPassword, false);
        ParcelReader.writeString(parcel, 6, this.credentialTypeName, false);
        ParcelReader.writeString(parcel, 7, this.username, false);
        ParcelReader.writeString(parcel, 8, this.phoneNumber, false);
        ParcelReader.writeString(parcel, 9, this.rpId, false);
        ParcelReader.writeString(parcel, 10, this.encodedCredentialBytesCbor, false);
        ParcelReader.writeByteArray(parcel, 11, this.signature == null ? null : this.signature.toByteArray(), false);
        ParcelReader.writeByteArray(parcel, 12, this.clientDataJson == null ? null : this.clientDataJson.toByteArray(), false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
