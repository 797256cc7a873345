// Stand-in for the Play services parcelable AuthenticatorAttestationResponse (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * The authenticator's answer to a registration.
 */
public final class AuthenticatorAttestationResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR = new Parcelable.Creator<AuthenticatorAttestationResponse>() {
        @Override
        public AuthenticatorAttestationResponse createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            byte[] keyHandle = null;
            byte[] clientDataJSON = null;
            byte[] attestationObject = null;
            String[] transports = null;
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
                        attestationObject = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 5:
                        transports = ParcelReader.createStringArray(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticatorAttestationResponse(keyHandle, clientDataJSON, attestationObject, transports);
        }

        @Override
        public AuthenticatorAttestationResponse[] newArray(int size) {
            return new AuthenticatorAttestationResponse[size];
        }
    };
    public final byte[] keyHandle;
    public final byte[] clientDataJSON;
    public final byte[] attestationObject;
    public final String[] transports;

    public AuthenticatorAttestationResponse(byte[] keyHandle, byte[] clientDataJSON, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorAttestationResponse)) {
            return false;
        }
        AuthenticatorAttestationResponse other = (AuthenticatorAttestationResponse) obj;
        return Arrays.equals(this.keyHandle, other.keyHandle)
                && Arrays.equals(this.clientDataJSON, other.clientDataJSON)
                && Arrays.equals(this.attestationObject, other.attestationObject)
                && Arrays.deepEquals(this.transports, other.transports);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.keyHandle), Arrays.hashCode(this.clientDataJSON), Arrays.hashCode(this.attestationObject), Arrays.deepHashCode(this.transports)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 2, this.keyHandle, false);
        ParcelReader.writeByteArray(parcel, 3, this.clientDataJSON, false);
        ParcelReader.writeByteArray(parcel, 4, this.attestationObject, false);
        ParcelReader.writeStringArray(parcel, 5, this.transports);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
