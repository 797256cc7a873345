// Stand-in for the Play services FIDO2 Attachment enum (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TypedParcelCreator2;
import unnamed.UnsupportedAttachmentException;

/**
 * Where an authenticator sits: built into the platform or roaming across platforms.
 */
public enum Attachment implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(16);
    /** The WebAuthn name, which is also the parcelled form. */
    public final String value;

    /**
     * The name stored here is a public field in this stub, while the Play services enum keeps it
     * private and gives it out only through toString.
     */
    Attachment(String value) {
        this.value = value;
    }

    /** Returns the constant with the given WebAuthn name. */
    public static Attachment a(String value) throws UnsupportedAttachmentException {
        for (Attachment constant : values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        throw new UnsupportedAttachmentException(value);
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
