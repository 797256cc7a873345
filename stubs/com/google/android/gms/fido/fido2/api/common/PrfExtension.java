// Stand-in for the Play services parcelable PrfExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The prf extension input: the values to evaluate.
 */
public final class PrfExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(3);
    public final byte[][] eval;

    public PrfExtension(byte[][] eval) {
        this.eval = eval;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PrfExtension)) {
            return false;
        }
        PrfExtension other = (PrfExtension) obj;
        return Arrays.deepEquals(this.eval, other.eval);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.deepHashCode(this.eval)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.eval != null) {
            int arrayStart = ParcelReader.beginVariableData(parcel, 1);
            parcel.writeInt(this.eval.length);
            for (byte[] element : this.eval) {
                parcel.writeByteArray(element);
            }
            ParcelReader.finishHeader(parcel, arrayStart);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
