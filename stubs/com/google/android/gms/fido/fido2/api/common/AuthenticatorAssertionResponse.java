// Stand-in for the Play services parcelable AuthenticatorAssertionResponse (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * The authenticator's answer to a sign request.
 */
public final class AuthenticatorAssertionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAssertionResponse> CREATOR = new Parcelable.Creator<AuthenticatorAssertionResponse>() {
        @Override
        public AuthenticatorAssertionResponse createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            byte[] keyHandle = null;
            byte[] clientDataJSON = null;
            byte[] authenticatorData = null;
            byte[] signature = null;
            byte[] userHandle = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        keyHandle = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 3:
                        clientDataJSON = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 4:
                        authenticatorData = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 5:
                        signature = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 6:
                        userHandle = ParcelReader.createByteArray(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticatorAssertionResponse(keyHandle, clientDataJSON, authenticatorData, signature, userHandle);
        }

        @Override
        public AuthenticatorAssertionResponse[] newArray(int size) {
            return new AuthenticatorAssertionResponse[size];
        }
    };
    /**
     * These are plain public fields with no getters, whereas the public class exposes them through
     * getters such as getSignature and getUserHandle.
     */
    public final byte[] keyHandle;
    public final byte[] clientDataJSON;
    public final byte[] authenticatorData;
    public final byte[] signature;
    public final byte[] userHandle;

    public AuthenticatorAssertionResponse(byte[] keyHandle, byte[] clientDataJSON, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientDataJSON = clientDataJSON;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorAssertionResponse)) {
            return false;
        }
        AuthenticatorAssertionResponse other = (AuthenticatorAssertionResponse) obj;
        return Arrays.equals(this.keyHandle, other.keyHandle)
                && Arrays.equals(this.clientDataJSON, other.clientDataJSON)
                && Arrays.equals(this.authenticatorData, other.authenticatorData)
                && Arrays.equals(this.signature, other.signature)
                && Arrays.equals(this.userHandle, other.userHandle);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.keyHandle), Arrays.hashCode(this.clientDataJSON), Arrays.hashCode(this.authenticatorData), Arrays.hashCode(this.signature), Arrays.hashCode(this.userHandle)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 2, this.keyHandle, false);
        ParcelReader.writeByteArray(parcel, 3, this.clientDataJSON, false);
        ParcelReader.writeByteArray(parcel, 4, this.authenticatorData, false);
        ParcelReader.writeByteArray(parcel, 5, this.signature, false);
        ParcelReader.writeByteArray(parcel, 6, this.userHandle, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
