// Stand-in for the Play services parcelable GoogleThirdPartyPaymentExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * Marks a request as a third-party payment.
 */
public final class GoogleThirdPartyPaymentExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleThirdPartyPaymentExtension> CREATOR = new Parcelable.Creator<GoogleThirdPartyPaymentExtension>() {
        @Override
        public GoogleThirdPartyPaymentExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            boolean thirdPartyPayment = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        thirdPartyPayment = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new GoogleThirdPartyPaymentExtension(thirdPartyPayment);
        }

        @Override
        public GoogleThirdPartyPaymentExtension[] newArray(int size) {
            return new GoogleThirdPartyPaymentExtension[size];
        }
    };
    public final boolean thirdPartyPayment;

    public GoogleThirdPartyPaymentExtension(boolean thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleThirdPartyPaymentExtension)) {
            return false;
        }
        GoogleThirdPartyPaymentExtension other = (GoogleThirdPartyPaymentExtension) obj;
        return this.thirdPartyPayment == other.thirdPartyPayment;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.thirdPartyPayment});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.thirdPartyPayment);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
