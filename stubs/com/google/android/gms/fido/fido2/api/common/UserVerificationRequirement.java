// Stand-in for the Play services FIDO2 UserVerificationRequirement enum (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CredentialParcelableCreator;
import unnamed.UserVerificationRequirementException;

/**
 * Whether the authenticator must verify the user.
 */
public enum UserVerificationRequirement implements Parcelable {
    USER_VERIFICATION_REQUIRED("required"),
    USER_VERIFICATION_PREFERRED("preferred"),
    USER_VERIFICATION_DISCOURAGED("discouraged");

    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(18);
    /** The WebAuthn name, which is also the parcelled form. */
    public final String d;

    UserVerificationRequirement(String d) {
        this.d = d;
    }

    /** Returns the constant with the given WebAuthn name. */
    public static UserVerificationRequirement fromString(String value) throws UserVerificationRequirementException {
        for (UserVerificationRequirement constant : values()) {
            if (constant.d.equals(value)) {
                return constant;
            }
        }
        throw new UserVerificationRequirementException(value);
    }

    @Override
    public String toString() {
        return this.d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.d);
    }
}
