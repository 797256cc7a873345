// Stand-in for the Play services parcelable PublicKeyCredentialRequestOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The WebAuthn options of a sign request as the FIDO2 API takes them.
 */
public final class PublicKeyCredentialRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(8);
    public final byte[] challenge;
    public final Double timeoutSeconds;
    public final String rpId;
    public final List<PublicKeyCredentialDescriptor> allowList;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String userVerification;
    public final AuthenticationExtensions authenticationExtensions;
    public final Long longRequestId;
    public final String json;
    public final ResultReceiver resultReceiver;
    public final List<PublicKeyCredentialHints> hints;

    /**
     * Accepts any values here, while the Play services constructor throws NullPointerException
     * when the challenge or the rpId is null; with this stub, a request missing either builds and
     * parcels without complaint.
     */
    public PublicKeyCredentialRequestOptions(byte[] challenge, Double timeoutSeconds, String rpId, List<PublicKeyCredentialDescriptor> allowList, Integer requestId, TokenBinding tokenBinding, String userVerification, AuthenticationExtensions authenticationExtensions, Long longRequestId, String json, ResultReceiver resultReceiver, List<PublicKeyCredentialHints> hints) {
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.rpId = rpId;
        this.allowList = allowList;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.userVerification = userVerification;
        this.authenticationExtensions = authenticationExtensions;
        this.longRequestId = longRequestId;
        this.json = json;
        this.resultReceiver = resultReceiver;
        this.hints = hints;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialRequestOptions)) {
            return false;
        }
        PublicKeyCredentialRequestOptions other = (PublicKeyCredentialRequestOptions) obj;
        return Arrays.equals(this.challenge, other.challenge)
                && CommonUtils.equal(this.timeoutSeconds, other.timeoutSeconds)
                && CommonUtils.equal(this.rpId, other.rpId)
                && CommonUtils.equal(this.allowList, other.allowList)
                && CommonUtils.equal(this.requestId, other.requestId)
                && CommonUtils.equal(this.tokenBinding, other.tokenBinding)
                && CommonUtils.equal(this.userVerification, other.userVerification)
                && CommonUtils.equal(this.authenticationExtensions, other.authenticationExtensions)
                && CommonUtils.equal(this.longRequestId, other.longRequestId)
                && CommonUtils.equal(this.json, other.json)
                && CommonUtils.equal(this.resultReceiver, other.resultReceiver)
                && CommonUtils.equal(this.hints, other.hints);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.challenge), this.timeoutSeconds, this.rpId, this.allowList, this.requestId, this.tokenBinding, this.userVerification, this.authenticationExtensions, this.longRequestId, this.json, this.resultReceiver, this.hints});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 2, this.challenge, false);
        if (this.timeoutSeconds != null) {
            ParcelReader.writeDouble(parcel, 3, this.timeoutSeconds);
        }
        ParcelReader.writeString(parcel, 4, this.rpId, false);
        ParcelReader.writeTypedList(parcel, 5, this.allowList, false);
        if (this.requestId != null) {
            ParcelReader.writeInt(parcel, 6, this.requestId);
        }
        ParcelReader.writeParcelable(parcel, 7, this.tokenBinding, flags, false);
        ParcelReader.writeString(parcel, 8, this.userVerification, false);
        ParcelReader.writeParcelable(parcel, 9, this.authenticationExtensions, flags, false);
        ParcelReader.writeLongObject(parcel, 10, this.longRequestId);
        ParcelReader.writeString(parcel, 11, this.json, false);
        ParcelReader.writeParcelable(parcel, 12, this.resultReceiver, flags, false);
        ParcelReader.writeTypedList(parcel, 13, this.hints, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
