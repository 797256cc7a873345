// Stand-in for the Play services FIDO2 ResidentKeyRequirement enum (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CredentialParcelableCreator;
import unnamed.ResidentKeyRequirementException;

/**
 * Whether a registration must create a discoverable (resident) credential.
 */
public enum ResidentKeyRequirement implements Parcelable {
    RESIDENT_KEY_DISCOURAGED("discouraged"),
    RESIDENT_KEY_PREFERRED("preferred"),
    RESIDENT_KEY_REQUIRED("required");

    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(12);
    /** The WebAuthn name, which is also the parcelled form. */
    public final String value;

    ResidentKeyRequirement(String value) {
        this.value = value;
    }

    /** Returns the constant with the given WebAuthn name. */
    public static ResidentKeyRequirement fromString(String value) throws ResidentKeyRequirementException {
        for (ResidentKeyRequirement constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        throw new ResidentKeyRequirementException(value);
    }

    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.value);
    }
}
