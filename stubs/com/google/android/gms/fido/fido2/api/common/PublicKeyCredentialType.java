// Stand-in for the Play services FIDO2 PublicKeyCredentialType enum (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CredentialParcelableCreator;
import unnamed.PublicKeyCredentialTypeException;

/**
 * The type of a WebAuthn credential.
 */
public enum PublicKeyCredentialType implements Parcelable {
    PUBLIC_KEY("public-key");

    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(10);
    /** The WebAuthn name, which is also the parcelled form. */
    public final String b;

    PublicKeyCredentialType(String b) {
        this.b = b;
    }

    /** Returns the constant with the given WebAuthn name. */
    public static PublicKeyCredentialType fromString(String value) throws PublicKeyCredentialTypeException {
        for (PublicKeyCredentialType constant : values()) {
            if (constant.b.equals(value)) {
                return constant;
            }
        }
        throw new PublicKeyCredentialTypeException(value);
    }

    /** Returns the constant with the given WebAuthn name. */
    public static PublicKeyCredentialType a(String value) throws PublicKeyCredentialTypeException {
        for (PublicKeyCredentialType constant : values()) {
            if (constant.b.equals(value)) {
                return constant;
            }
        }
        throw new PublicKeyCredentialTypeException(value);
    }

    @Override
    public String toString() {
        return this.b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.b);
    }
}
