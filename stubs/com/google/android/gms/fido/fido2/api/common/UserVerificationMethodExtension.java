// Stand-in for the Play services parcelable UserVerificationMethodExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The uvm extension input.
 */
public final class UserVerificationMethodExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(17);
    public final boolean uvm;

    public UserVerificationMethodExtension(boolean uvm) {
        this.uvm = uvm;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UserVerificationMethodExtension)) {
            return false;
        }
        UserVerificationMethodExtension other = (UserVerificationMethodExtension) obj;
        return this.uvm == other.uvm;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.uvm});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.uvm);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
