// Stand-in for the Play services parcelable PublicKeyCredential (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ByteString;
import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * A WebAuthn credential: id, type, raw id, the authenticator's response and the extension outputs.
 */
public final class PublicKeyCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(4);
    public final String id;
    public final String type;
    public final ByteString rawId;
    public final AuthenticatorAttestationResponse attestationResponse;
    public final AuthenticatorAssertionResponse assertionResponse;
    public final AuthenticatorErrorResponse errorResponse;
    public final AuthenticationExtensionsClientOutputs clientExtensionResults;
    public final String authenticatorAttachment;

    public PublicKeyCredential(String id, String type, ByteString rawId, AuthenticatorAttestationResponse attestationResponse, AuthenticatorAssertionResponse assertionResponse, AuthenticatorErrorResponse errorResponse, AuthenticationExtensionsClientOutputs clientExtensionResults, String authenticatorAttachment) {
        // This constructor stores whatever it gets, so any mix of attestationResponse,
        // assertionResponse and errorResponse is accepted, none or all three included; the Play
        // services class throws IllegalArgumentException unless exactly one of the three is
        // non-null.
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.attestationResponse = attestationResponse;
        this.assertionResponse = assertionResponse;
        this.errorResponse = errorResponse;
        this.clientExtensionResults = clientExtensionResults;
        this.authenticatorAttachment = authenticatorAttachment;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredential)) {
            return false;
        }
        PublicKeyCredential other = (PublicKeyCredential) obj;
        return CommonUtils.equal(this.id, other.id)
                && CommonUtils.equal(this.type, other.type)
                && CommonUtils.equal(this.rawId, other.rawId)
                && CommonUtils.equal(this.attestationResponse, other.attestationResponse)
                && CommonUtils.equal(this.assertionResponse, other.assertionResponse)
                && CommonUtils.equal(this.errorResponse, other.errorResponse)
                && CommonUtils.equal(this.clientExtensionResults, other.clientExtensionResults)
                && CommonUtils.equal(this.authenticatorAttachment, other.authenticatorAttachment);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.type, this.rawId, this.attestationResponse, this.assertionResponse, this.errorResponse, this.clientExtensionResults, this.authenticatorAttachment});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.id, false);
        ParcelReader.writeString(parcel, 2, this.type, false);
        ParcelReader.writeByteArray(parcel, 3, this.rawId == null ? null : this.rawId.toByteArray(), false);
        ParcelReader.writeParcelable(parcel, 4, this.attestationResponse, flags, false);
        ParcelReader.writeParcelable(parcel, 5, this.assertionResponse, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.errorResponse, flags, false);
        ParcelReader.writeParcelable(parcel, 7, this.clientExtensionResults, flags, false);
        ParcelReader.writeString(parcel, 8, this.authenticatorAttachment, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
