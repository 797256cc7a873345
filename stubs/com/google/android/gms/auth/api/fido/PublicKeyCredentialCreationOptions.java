// Stand-in for the Play services parcelable PublicKeyCredentialCreationOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialHints;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.Arrays;
import java.util.List;

import unnamed.ByteString;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * The options of a passkey registration: relying party, user, challenge, algorithms and the other WebAuthn choices.
 */
public final class PublicKeyCredentialCreationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);
    public final PublicKeyCredentialRpEntity rp;
    public final PublicKeyCredentialUserEntity user;
    public final ByteString challenge;
    public final List<PublicKeyCredentialParameters> parameters;
    public final Double timeoutSeconds;
    public final List<PublicKeyCredentialDescriptor> excludeList;
    public final AuthenticatorSelectionCriteria authenticatorSelection;
    public final TokenBinding tokenBinding;
    public final AttestationConveyancePreference attestationConveyancePreference;
    public final AuthenticationExtensions authenticationExtensions;
    public final List<String> transports;
    public final List<PublicKeyCredentialHints> hints;

    /**
     * This constructor stores every argument as given, so a null rp, user, challenge or parameters
     * list is kept here, unlike Play services, whose constructor rejects each of these four with a
     * NullPointerException.
     */
    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, ByteString challenge, List<PublicKeyCredentialParameters> parameters, Double timeoutSeconds, List<PublicKeyCredentialDescriptor> excludeList, AuthenticatorSelectionCriteria authenticatorSelection, TokenBinding tokenBinding, AttestationConveyancePreference attestationConveyancePreference, AuthenticationExtensions authenticationExtensions, List<String> transports, List<PublicKeyCredentialHints> hints) {
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.authenticatorSelection = authenticatorSelection;
        this.tokenBinding = tokenBinding;
        this.attestationConveyancePreference = attestationConveyancePreference;
        this.authenticationExtensions = authenticationExtensions;
        this.transports = transports;
        this.hints = hints;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialCreationOptions)) {
            return false;
        }
        PublicKeyCredentialCreationOptions other = (PublicKeyCredentialCreationOptions) obj;
        return CommonUtils.equal(this.rp, other.rp)
                && CommonUtils.equal(this.user, other.user)
                && CommonUtils.equal(this.challenge, other.challenge)
                && CommonUtils.equal(this.parameters, other.parameters)
                && CommonUtils.equal(this.timeoutSeconds, other.timeoutSeconds)
                && CommonUtils.equal(this.excludeList, other.excludeList)
                && CommonUtils.equal(this.authenticatorSelection, other.authenticatorSelection)
                && CommonUtils.equal(this.tokenBinding, other.tokenBinding)
                && CommonUtils.equal(this.attestationConveyancePreference, other.attestationConveyancePreference)
                && CommonUtils.equal(this.authenticationExtensions, other.authenticationExtensions)
                && CommonUtils.equal(this.transports, other.transports)
                && CommonUtils.equal(this.hints, other.hints);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.rp, this.user, this.challenge, this.parameters, this.timeoutSeconds, this.excludeList, this.authenticatorSelection, this.tokenBinding, this.attestationConveyancePreference, this.authenticationExtensions, this.transports, this.hints});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.rp, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.user, flags, false);
        ParcelReader.writeByteArray(parcel, 4, this.challenge == null ? null : this.challenge.toByteArray(), false);
        ParcelReader.writeTypedList(parcel, 5, this.parameters, false);
        if (this.timeoutSeconds != null) {
            ParcelReader.writeDouble(parcel, 6, this.timeoutSeconds);
        }
        ParcelReader.writeTypedList(parcel, 7, this.excludeList, false);
        ParcelReader.writeParcelable(parcel, 8, this.authenticatorSelection, flags, false);
        ParcelReader.writeParcelable(parcel, 9, this.tokenBinding, flags, false);
        ParcelReader.writeString(parcel, 10, this.attestationConveyancePreference == null ? null : this.attestationConveyancePreference.toString(), false);
        ParcelReader.writeParcelable(parcel, 11, this.authenticationExtensions, flags, false);
        ParcelReader.writeStringList(parcel, 12, this.transports, false);
        ParcelReader.writeTypedList(parcel, 13, this.hints, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
