// Stand-in for the Play services parcelable PaymentExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The payment extension input.
 */
public final class PaymentExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(2);
    public final boolean paymentEnabled;

    public PaymentExtension(boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PaymentExtension)) {
            return false;
        }
        PaymentExtension other = (PaymentExtension) obj;
        return this.paymentEnabled == other.paymentEnabled;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.paymentEnabled});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.paymentEnabled);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
