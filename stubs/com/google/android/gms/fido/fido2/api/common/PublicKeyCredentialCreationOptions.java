// Stand-in for the Play services parcelable PublicKeyCredentialCreationOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.PublicKeyCredentialCreationOptionsCreator;

/**
 * The WebAuthn options of a credential creation as the FIDO2 API takes them.
 */
public final class PublicKeyCredentialCreationOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PublicKeyCredentialCreationOptionsCreator();
    public final PublicKeyCredentialRpEntity rp;
    public final PublicKeyCredentialUserEntity user;
    public final byte[] challenge;
    public final List<PublicKeyCredentialParameters> parameters;
    public final Double timeoutSeconds;
    public final List<PublicKeyCredentialDescriptor> excludeList;
    public final AuthenticatorSelectionCriteria authenticatorSelection;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String attestationConveyancePreference;
    public final AuthenticationExtensions authenticationExtensions;
    public final String json;
    public final ResultReceiver resultReceiver;
    public final List<String> transports;
    public final List<PublicKeyCredentialHints> hints;

    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, byte[] challenge, List<PublicKeyCredentialParameters> parameters, Double timeoutSeconds, List<PublicKeyCredentialDescriptor> excludeList, AuthenticatorSelectionCriteria authenticatorSelection, Integer requestId, TokenBinding tokenBinding, String attestationConveyancePreference, AuthenticationExtensions authenticationExtensions, String json, ResultReceiver resultReceiver, List<String> transports, List<PublicKeyCredentialHints> hints) {
        // No argument is checked here, so rp, user, challenge and parameters may all be null; the
        // Play services class requires these four and throws a NullPointerException when one of
        // them is missing.
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.attestationConveyancePreference = attestationConveyancePreference;
        this.authenticationExtensions = authenticationExtensions;
        this.json = json;
        this.resultReceiver = resultReceiver;
        this.transports = transports;
        this.hints = hints;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialCreationOptions)) {
            return false;
        }
        PublicKeyCredentialCreationOptions other = (PublicKeyCredentialCreationOptions) obj;
        // Here parameters and excludeList are compared with CommonUtils.equal like every other
        // field, whereas the Play services class treats two such lists as equal when each contains
        // all of the other's entries, whatever their order.
        return CommonUtils.equal(this.rp, other.rp)
                && CommonUtils.equal(this.user, other.user)
                && Arrays.equals(this.challenge, other.challenge)
                && CommonUtils.equal(this.parameters, other.parameters)
                && CommonUtils.equal(this.timeoutSeconds, other.timeoutSeconds)
                && CommonUtils.equal(this.excludeList, other.excludeList)
                && CommonUtils.equal(this.authenticatorSelection, other.authenticatorSelection)
                && CommonUtils.equal(this.requestId, other.requestId)
                && CommonUtils.equal(this.tokenBinding, other.tokenBinding)
                && CommonUtils.equal(this.attestationConveyancePreference, other.attestationConveyancePreference)
                && CommonUtils.equal(this.authenticationExtensions, other.authenticationExtensions)
                && CommonUtils.equal(this.json, other.json)
                && CommonUtils.equal(this.resultReceiver, other.resultReceiver)
                && CommonUtils.equal(this.transports, other.transports)
                && CommonUtils.equal(this.hints, other.hints);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.rp, this.user, Arrays.hashCode(this.challenge), this.parameters, this.timeoutSeconds, this.excludeList, this.authenticatorSelection, this.requestId, this.tokenBinding, this.attestationConveyancePreference, this.authenticationExtensions, this.json, this.resultReceiver, this.transports, this.hints});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.rp, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.user, flags, false);
        ParcelReader.writeByteArray(parcel, 4, this.challenge, false);
        ParcelReader.writeTypedList(parcel, 5, this.parameters, false);
        if (this.timeoutSeconds != null) {
            ParcelReader.writeDouble(parcel, 6, this.timeoutSeconds);
        }
        ParcelReader.writeTypedList(parcel, 7, this.excludeList, false);
        ParcelReader.writeParcelable(parcel, 8, this.authenticatorSelection, flags, false);
        if (this.requestId != null) {
            ParcelReader.writeInt(parcel, 9, this.requestId);
        }
        ParcelReader.writeParcelable(parcel, 10, this.tokenBinding, flags, false);
        ParcelReader.writeString(parcel, 11, this.attestationConveyancePreference, false);
        ParcelReader.writeParcelable(parcel, 12, this.authenticationExtensions, flags, false);
        ParcelReader.writeString(parcel, 13, this.json, false);
        ParcelReader.writeParcelable(parcel, 14, this.resultReceiver, flags, false);
        ParcelReader.writeStringList(parcel, 15, this.transports, false);
        ParcelReader.writeTypedList(parcel, 16, this.hints, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
