// Stand-in for the Play services parcelable BeginSignInRequest$PasswordRequestOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The password part of a sign-in request.
 */
public final class BeginSignInRequest$PasswordRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(16);
    public final boolean supported;

    public BeginSignInRequest$PasswordRequestOptions(boolean supported) {
        this.supported = supported;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeginSignInRequest$PasswordRequestOptions)) {
            return false;
        }
        BeginSignInRequest$PasswordRequestOptions other = (BeginSignInRequest$PasswordRequestOptions) obj;
        return this.supported == other.supported;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.supported});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.supported);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
