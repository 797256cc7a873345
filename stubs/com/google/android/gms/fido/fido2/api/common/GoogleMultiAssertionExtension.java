// Stand-in for the Play services parcelable GoogleMultiAssertionExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * Asks for several assertions at once.
 */
public final class GoogleMultiAssertionExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleMultiAssertionExtension> CREATOR = new Parcelable.Creator<GoogleMultiAssertionExtension>() {
        @Override
        public GoogleMultiAssertionExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            boolean requestForMultiAssertion = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        requestForMultiAssertion = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new GoogleMultiAssertionExtension(requestForMultiAssertion);
        }

        @Override
        public GoogleMultiAssertionExtension[] newArray(int size) {
            return new GoogleMultiAssertionExtension[size];
        }
    };
    public final boolean requestForMultiAssertion;

    public GoogleMultiAssertionExtension(boolean requestForMultiAssertion) {
        this.requestForMultiAssertion = requestForMultiAssertion;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleMultiAssertionExtension)) {
            return false;
        }
        GoogleMultiAssertionExtension other = (GoogleMultiAssertionExtension) obj;
        return this.requestForMultiAssertion == other.requestForMultiAssertion;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.requestForMultiAssertion});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.requestForMultiAssertion);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
