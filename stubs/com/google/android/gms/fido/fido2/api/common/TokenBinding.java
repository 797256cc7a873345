// Stand-in for the Play services FIDO2 TokenBinding (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;
import unnamed.TokenBindingStatusException;

/**
 * The token binding state of the client and, when present, the token binding id.
 */
public final class TokenBinding extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(15);

    /** Whether token binding is in use, parcelled as its name. */
    public enum TokenBindingStatus implements Parcelable {
        PRESENT("present"),
        SUPPORTED("supported"),
        NOT_SUPPORTED("not-supported");

        public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(14);
        private final String value;

        TokenBindingStatus(String value) {
            this.value = value;
        }

        /** Returns the status with the given name. */
        public static TokenBindingStatus fromString(String value) throws TokenBindingStatusException {
            for (TokenBindingStatus status : values()) {
                if (status.value.equals(value)) {
                    return status;
                }
            }
            throw new TokenBindingStatusException(value);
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

    public final TokenBindingStatus status;
    public final String tokenBindingId;

    /**
     * An unknown status name is rethrown as IllegalArgumentException.
     */
    public TokenBinding(String status, String tokenBindingId) {
        ParcelReader.checkNotNull(status);
        try {
            this.status = TokenBindingStatus.fromString(status);
        } catch (TokenBindingStatusException e) {
            throw new IllegalArgumentException(e);
        }
        this.tokenBindingId = tokenBindingId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TokenBinding)) {
            return false;
        }
        TokenBinding other = (TokenBinding) obj;
        return this.status == other.status && CommonUtils.equal(this.tokenBindingId, other.tokenBindingId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.tokenBindingId});
    }

    @Override
    public String toString() {
        return "TokenBinding{status=" + this.status + ", tokenBindingId=" + this.tokenBindingId + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.status.toString(), false);
        ParcelReader.writeString(parcel, 3, this.tokenBindingId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
