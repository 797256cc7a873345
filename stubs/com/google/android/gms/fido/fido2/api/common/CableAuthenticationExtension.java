// Stand-in for the Play services parcelable CableAuthenticationExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * The caBLE extension input: the session pre-keys of the cloud-assisted authenticators.
 */
public final class CableAuthenticationExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CableAuthenticationExtension> CREATOR = new Parcelable.Creator<CableAuthenticationExtension>() {
        @Override
        public CableAuthenticationExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            byte[][] sessionPreKeys = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        sessionPreKeys = ParcelReader.createByteArrayArray(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new CableAuthenticationExtension(sessionPreKeys);
        }

        @Override
        public CableAuthenticationExtension[] newArray(int size) {
            return new CableAuthenticationExtension[size];
        }
    };
    public final byte[][] sessionPreKeys;

    public CableAuthenticationExtension(byte[][] sessionPreKeys) {
        this.sessionPreKeys = sessionPreKeys;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CableAuthenticationExtension)) {
            return false;
        }
        CableAuthenticationExtension other = (CableAuthenticationExtension) obj;
        return Arrays.deepEquals(this.sessionPreKeys, other.sessionPreKeys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.deepHashCode(this.sessionPreKeys)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.sessionPreKeys != null) {
            int arrayStart = ParcelReader.beginVariableData(parcel, 1);
            parcel.writeInt(this.sessionPreKeys.length);
            for (byte[] element : this.sessionPreKeys) {
                parcel.writeByteArray(element);
            }
            ParcelReader.finishHeader(parcel, arrayStart);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
