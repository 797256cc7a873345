// Stand-in for the Play services parcelable SimpleTransactionAuthorizationExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The txAuthSimple extension input: the transaction text to show.
 */
public final class SimpleTransactionAuthorizationExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(13);
    public final String txAuthSimple;

    public SimpleTransactionAuthorizationExtension(String txAuthSimple) {
        this.txAuthSimple = txAuthSimple;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SimpleTransactionAuthorizationExtension)) {
            return false;
        }
        SimpleTransactionAuthorizationExtension other = (SimpleTransactionAuthorizationExtension) obj;
        return CommonUtils.equal(this.txAuthSimple, other.txAuthSimple);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.txAuthSimple});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.txAuthSimple, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
