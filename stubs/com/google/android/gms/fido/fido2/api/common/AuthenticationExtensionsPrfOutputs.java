// Stand-in for the Play services parcelable AuthenticationExtensionsPrfOutputs (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * The prf extension output: whether PRF is enabled and the two evaluated results.
 */
public final class AuthenticationExtensionsPrfOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsPrfOutputs> CREATOR = new Parcelable.Creator<AuthenticationExtensionsPrfOutputs>() {
        @Override
        public AuthenticationExtensionsPrfOutputs createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            boolean enabled = false;
            byte[] first = null;
            byte[] second = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        enabled = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 2:
                        first = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 3:
                        second = ParcelReader.createByteArray(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticationExtensionsPrfOutputs(enabled, first, second);
        }

        @Override
        public AuthenticationExtensionsPrfOutputs[] newArray(int size) {
            return new AuthenticationExtensionsPrfOutputs[size];
        }
    };
    public final boolean enabled;
    public final byte[] first;
    public final byte[] second;

    public AuthenticationExtensionsPrfOutputs(boolean enabled, byte[] first, byte[] second) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticationExtensionsPrfOutputs)) {
            return false;
        }
        AuthenticationExtensionsPrfOutputs other = (AuthenticationExtensionsPrfOutputs) obj;
        return this.enabled == other.enabled
                && Arrays.equals(this.first, other.first)
                && Arrays.equals(this.second, other.second);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.enabled, Arrays.hashCode(this.first), Arrays.hashCode(this.second)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.enabled);
        ParcelReader.writeByteArray(parcel, 2, this.first, false);
        ParcelReader.writeByteArray(parcel, 3, this.second, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
