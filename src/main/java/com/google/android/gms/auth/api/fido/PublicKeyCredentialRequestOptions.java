/*
 * Holds the options for a public-key credential request as a parcelable value: challenge,
 * relying-party id, timeout, allowed credentials, token binding, user verification, extensions and
 * hints. The constructor checks the challenge and rpId and passes both lists through
 * ImmutableList.copyOf, keeping a null list as null. equals treats allowList as an unordered group
 * of entries, and hashCode matches this by hashing allowList through a HashSet. writeToParcel
 * writes each field under a fixed numeric id between beginHeader and finishHeader.
 */
package com.google.android.gms.auth.api.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import unnamed.ByteEncoder;
import unnamed.ByteString;
import unnamed.CommonUtils;
import unnamed.ImmutableList;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

public class PublicKeyCredentialRequestOptions extends AbstractSafeParcelable {
    /**
     * Android looks up this static Creator to rebuild instances from a Parcel, so whatever it
     * reads must line up with the ids that writeToParcel writes.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(12);
    public final ImmutableList allowList;
    public final AuthenticationExtensions authenticationExtensions;
    private final ByteString challenge;
    public final ImmutableList hints;
    public final String rpId;
    public final TokenBinding tokenBinding;
    public final Double timeoutSeconds;
    private final UserVerificationRequirement userVerification;

    public PublicKeyCredentialRequestOptions(ByteString challenge2, Double timeoutSeconds2, String rpId2, List allowList2, TokenBinding tokenBinding2, UserVerificationRequirement userVerification2, AuthenticationExtensions authenticationExtensions2, List hints2) {
        ImmutableList immutableList2;
        // The challenge is required: writeToParcel and toString call challenge.toByteArray()
        // without checking for null.
        ParcelReader.checkNotNull(challenge2);
        this.challenge = challenge2;
        this.timeoutSeconds = timeoutSeconds2;
        // The relying-party id must pass checkNotEmpty, so an empty rpId is rejected when the
        // object is built.
        ParcelReader.checkNotEmpty(rpId2);
        this.rpId = rpId2;
        // A null allowList stays null instead of becoming an empty list, and equals and hashCode
        // tell the two apart: null equals only null, while an empty list hashes as an empty
        // HashSet.
        if (allowList2 == null) {
            immutableList2 = null;
        } else {
            immutableList2 = ImmutableList.copyOf(allowList2);
        }
        this.allowList = immutableList2;
        this.tokenBinding = tokenBinding2;
        this.userVerification = userVerification2;
        this.authenticationExtensions = authenticationExtensions2;
        // hints follows the same rule as allowList: null stays null, and anything else goes
        // through ImmutableList.copyOf.
        this.hints = hints2 != null ? ImmutableList.copyOf(hints2) : null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialRequestOptions)) {
            return false;
        }
        PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) obj;
        if (CommonUtils.equal(this.challenge, publicKeyCredentialRequestOptions.challenge) && CommonUtils.equal(this.timeoutSeconds, publicKeyCredentialRequestOptions.timeoutSeconds) && CommonUtils.equal(this.rpId, publicKeyCredentialRequestOptions.rpId)) {
            ImmutableList immutableList2 = this.allowList;
            // allowList matches when both are null, or when both are non-null and each containsAll
            // the other. So [a, b] equals [b, a], and [a, a, b] equals [a, b]. Every other field,
            // hints included, must be equal through CommonUtils.equal.
            if (((immutableList2 != null || publicKeyCredentialRequestOptions.allowList != null) && (immutableList2 == null || publicKeyCredentialRequestOptions.allowList == null || !immutableList2.containsAll(publicKeyCredentialRequestOptions.allowList) || !publicKeyCredentialRequestOptions.allowList.containsAll(this.allowList))) || !CommonUtils.equal(this.tokenBinding, publicKeyCredentialRequestOptions.tokenBinding) || !CommonUtils.equal(this.userVerification, publicKeyCredentialRequestOptions.userVerification) || !CommonUtils.equal(this.authenticationExtensions, publicKeyCredentialRequestOptions.authenticationExtensions) || !CommonUtils.equal(this.hints, publicKeyCredentialRequestOptions.hints)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // allowList is hashed as a set, so its order and duplicates do not count, matching equals.
        return Arrays.hashCode(new Object[]{this.challenge, this.timeoutSeconds, this.rpId, this.allowList == null ? null : new HashSet(this.allowList), this.tokenBinding, this.userVerification, this.authenticationExtensions, this.hints});
    }

    @Override // java.lang.Object
    public final String toString() {
        // The challenge appears as ByteEncoder's encoding of its raw bytes, not as the ByteString
        // object itself.
        return String.format(Locale.US, "PublicKeyCredentialCreationOptions: {\nchallenge: %s\ntimeoutSeconds: %s\nrpId: %s\nallowList: %s\ntokenBinding: %s\nauthenticationExtensions :%s\nhints: %s}", ByteEncoder.encode(this.challenge.toByteArray()), this.timeoutSeconds, this.rpId, this.allowList, this.tokenBinding, this.authenticationExtensions, this.hints);
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ByteString byteString = this.challenge;
        // The int returned by beginHeader marks the block that finishHeader closes. Every field
        // write must fall between these two calls, and ids 2 to 9 are the keys the reading side
        // uses to match each value.
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeByteArray(parcel, 2, byteString.toByteArray(), false);
        ParcelReader.writeDouble(parcel, 3, this.timeoutSeconds);
        ParcelReader.writeString(parcel, 4, this.rpId, false);
        ParcelReader.writeTypedList(parcel, 5, this.allowList, false);
        ParcelReader.writeParcelable(parcel, 6, this.tokenBinding, i, false);
        UserVerificationRequirement userVerificationRequirement = this.userVerification;
        // userVerification is written as its d string, or as null when it is unset; the enum
        // object itself is not parcelled.
        ParcelReader.writeString(parcel, 7, userVerificationRequirement == null ? null : userVerificationRequirement.d, false);
        ParcelReader.writeParcelable(parcel, 8, this.authenticationExtensions, i, false);
        ParcelReader.writeTypedList(parcel, 9, this.hints, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
