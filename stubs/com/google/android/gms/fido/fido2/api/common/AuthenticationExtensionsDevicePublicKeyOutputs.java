// Stand-in for the Play services parcelable AuthenticationExtensionsDevicePublicKeyOutputs (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * The devicePubKey extension output: the device public key and its signature.
 */
public final class AuthenticationExtensionsDevicePublicKeyOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsDevicePublicKeyOutputs> CREATOR = new Parcelable.Creator<AuthenticationExtensionsDevicePublicKeyOutputs>() {
        @Override
        public AuthenticationExtensionsDevicePublicKeyOutputs createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            byte[] devicePublicKey = null;
            byte[] signature = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        devicePublicKey = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 2:
                        signature = ParcelReader.createByteArray(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticationExtensionsDevicePublicKeyOutputs(devicePublicKey, signature);
        }

        @Override
        public AuthenticationExtensionsDevicePublicKeyOutputs[] newArray(int size) {
            return new AuthenticationExtensionsDevicePublicKeyOutputs[size];
        }
    };
    public final byte[] devicePublicKey;
    public final byte[] signature;

    public AuthenticationExtensionsDevicePublicKeyOutputs(byte[] devicePublicKey, byte[] signature) {
        this.devicePublicKey = devicePublicKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticationExtensionsDevicePublicKeyOutputs)) {
            return false;
        }
        AuthenticationExtensionsDevicePublicKeyOutputs other = (AuthenticationExtensionsDevicePublicKeyOutputs) obj;
        return Arrays.equals(this.devicePublicKey, other.devicePublicKey)
                && Arrays.equals(this.signature, other.signature);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.devicePublicKey), Arrays.hashCode(this.signature)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.devicePublicKey, false);
        ParcelReader.writeByteArray(parcel, 2, this.signature, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
