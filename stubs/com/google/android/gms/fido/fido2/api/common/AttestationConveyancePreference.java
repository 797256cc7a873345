// Stand-in for the Play services FIDO2 AttestationConveyancePreference enum (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TypedParcelCreator2;
import unnamed.UnsupportedAttestationPreferenceException;

/**
 * How much attestation a relying party wants from a registration.
 */
public enum AttestationConveyancePreference implements Parcelable {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(17);
    /** The WebAuthn name, which is also the parcelled form. */
    public final String value;

    /**
     * The name stored here is a public field in this stub, while the Play services enum keeps it
     * private and gives it out only through toString.
     */
    AttestationConveyancePreference(String value) {
        this.value = value;
    }

    /** Returns the constant with the given WebAuthn name. */
    public static AttestationConveyancePreference fromString(String value) throws UnsupportedAttestationPreferenceException {
        for (AttestationConveyancePreference constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        throw new UnsupportedAttestationPreferenceException(value);
    }

    /** Returns the constant with the given WebAuthn name. */
    public static AttestationConveyancePreference a(String value) throws UnsupportedAttestationPreferenceException {
        for (AttestationConveyancePreference constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        throw new UnsupportedAttestationPreferenceException(value);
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
