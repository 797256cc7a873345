// Stand-in for the Play services parcelable AuthenticatorErrorResponse (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * An error an authenticator returned instead of a credential.
 */
public final class AuthenticatorErrorResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorErrorResponse> CREATOR = new Parcelable.Creator<AuthenticatorErrorResponse>() {
        @Override
        public AuthenticatorErrorResponse createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int errorCode = 0;
            String errorMessage = null;
            int internalErrorCode = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        errorCode = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        errorMessage = ParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        internalErrorCode = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticatorErrorResponse(errorCode, errorMessage, internalErrorCode);
        }

        @Override
        public AuthenticatorErrorResponse[] newArray(int size) {
            return new AuthenticatorErrorResponse[size];
        }
    };
    /**
     * The error code is kept only as a raw int; the public class's getErrorCode returns an
     * ErrorCode enum, and the raw number comes from getErrorCodeAsInt.
     */
    public final int errorCode;
    public final String errorMessage;
    public final int internalErrorCode;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage, int internalErrorCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.internalErrorCode = internalErrorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorErrorResponse)) {
            return false;
        }
        AuthenticatorErrorResponse other = (AuthenticatorErrorResponse) obj;
        return this.errorCode == other.errorCode
                && CommonUtils.equal(this.errorMessage, other.errorMessage)
                && this.internalErrorCode == other.internalErrorCode;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.errorCode, this.errorMessage, this.internalErrorCode});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 2, this.errorCode);
        ParcelReader.writeString(parcel, 3, this.errorMessage, false);
        ParcelReader.writeInt(parcel, 4, this.internalErrorCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
