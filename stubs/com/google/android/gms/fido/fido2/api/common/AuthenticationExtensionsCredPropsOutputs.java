// Stand-in for the Play services parcelable AuthenticationExtensionsCredPropsOutputs (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/**
 * The credProps extension output: whether the credential is discoverable.
 */
public final class AuthenticationExtensionsCredPropsOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(20);
    public final boolean isDiscoverableCredential;

    public AuthenticationExtensionsCredPropsOutputs(boolean isDiscoverableCredential) {
        this.isDiscoverableCredential = isDiscoverableCredential;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticationExtensionsCredPropsOutputs)) {
            return false;
        }
        AuthenticationExtensionsCredPropsOutputs other = (AuthenticationExtensionsCredPropsOutputs) obj;
        return this.isDiscoverableCredential == other.isDiscoverableCredential;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.isDiscoverableCredential});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.isDiscoverableCredential);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
