// Stand-in for the Play services parcelable GoogleSilentVerificationExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * Asks for verification without user interaction.
 */
public final class GoogleSilentVerificationExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSilentVerificationExtension> CREATOR = new Parcelable.Creator<GoogleSilentVerificationExtension>() {
        @Override
        public GoogleSilentVerificationExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            boolean silentVerification = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        silentVerification = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new GoogleSilentVerificationExtension(silentVerification);
        }

        @Override
        public GoogleSilentVerificationExtension[] newArray(int size) {
            return new GoogleSilentVerificationExtension[size];
        }
    };
    public final boolean silentVerification;

    public GoogleSilentVerificationExtension(boolean silentVerification) {
        this.silentVerification = silentVerification;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleSilentVerificationExtension)) {
            return false;
        }
        GoogleSilentVerificationExtension other = (GoogleSilentVerificationExtension) obj;
        return this.silentVerification == other.silentVerification;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.silentVerification});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.silentVerification);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
