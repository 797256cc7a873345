// Stand-in for the Play services parcelable UnsignedExtensionOutputs (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * Extension outputs that are not signed by the authenticator.
 */
public final class UnsignedExtensionOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(16);
    public final AuthenticationExtensionsPrfOutputs prfOutputs;

    public UnsignedExtensionOutputs(AuthenticationExtensionsPrfOutputs prfOutputs) {
        this.prfOutputs = prfOutputs;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UnsignedExtensionOutputs)) {
            return false;
        }
        UnsignedExtensionOutputs other = (UnsignedExtensionOutputs) obj;
        return CommonUtils.equal(this.prfOutputs, other.prfOutputs);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.prfOutputs});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.prfOutputs, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
