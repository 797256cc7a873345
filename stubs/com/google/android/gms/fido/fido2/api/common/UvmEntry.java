// Stand-in for the Play services parcelable UvmEntry (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * One user verification method with its key and matcher protection types.
 */
public final class UvmEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(20);
    public final int userVerificationMethod;
    public final short keyProtectionType;
    public final short matcherProtectionType;

    public UvmEntry(int userVerificationMethod, short keyProtectionType, short matcherProtectionType) {
        this.userVerificationMethod = userVerificationMethod;
        this.keyProtectionType = keyProtectionType;
        this.matcherProtectionType = matcherProtectionType;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UvmEntry)) {
            return false;
        }
        UvmEntry other = (UvmEntry) obj;
        return this.userVerificationMethod == other.userVerificationMethod
                && this.keyProtectionType == other.keyProtectionType
                && this.matcherProtectionType == other.matcherProtectionType;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.userVerificationMethod, this.keyProtectionType, this.matcherProtectionType});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.userVerificationMethod);
        ParcelReader.writeInt(parcel, 2, this.keyProtectionType);
        ParcelReader.writeInt(parcel, 3, this.matcherProtectionType);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
