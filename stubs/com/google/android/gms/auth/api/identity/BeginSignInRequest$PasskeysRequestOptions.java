// Stand-in for the Play services parcelable BeginSignInRequest$PasskeysRequestOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The passkey part of a sign-in request: the challenge and the relying party.
 */
public final class BeginSignInRequest$PasskeysRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(15);
    public final boolean supported;
    public final byte[] challenge;
    public final String rpId;

    /**
     * A null challenge or rpId is kept even when supported is true, unlike Play services, which
     * throws a NullPointerException in that case.
     */
    public BeginSignInRequest$PasskeysRequestOptions(boolean supported, byte[] challenge, String rpId) {
        this.supported = supported;
        this.challenge = challenge;
        this.rpId = rpId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeginSignInRequest$PasskeysRequestOptions)) {
            return false;
        }
        BeginSignInRequest$PasskeysRequestOptions other = (BeginSignInRequest$PasskeysRequestOptions) obj;
        return this.supported == other.supported
                && Arrays.equals(this.challenge, other.challenge)
                && CommonUtils.equal(this.rpId, other.rpId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.supported, Arrays.hashCode(this.challenge), this.rpId});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.supported);
        ParcelReader.writeByteArray(parcel, 2, this.challenge, false);
        ParcelReader.writeString(parcel, 3, this.rpId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
