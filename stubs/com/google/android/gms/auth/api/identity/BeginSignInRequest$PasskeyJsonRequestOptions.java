// Stand-in for the Play services parcelable BeginSignInRequest$PasskeyJsonRequestOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The passkey part of a sign-in request given as a JSON request.
 */
public final class BeginSignInRequest$PasskeyJsonRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(14);
    public final boolean supported;
    public final String requestJson;

    /**
     * A null requestJson is kept even when supported is true, unlike Play services, which throws a
     * NullPointerException in that case.
     */
    public BeginSignInRequest$PasskeyJsonRequestOptions(boolean supported, String requestJson) {
        this.supported = supported;
        this.requestJson = requestJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeginSignInRequest$PasskeyJsonRequestOptions)) {
            return false;
        }
        BeginSignInRequest$PasskeyJsonRequestOptions other = (BeginSignInRequest$PasskeyJsonRequestOptions) obj;
        return this.supported == other.supported
                && CommonUtils.equal(this.requestJson, other.requestJson);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.supported, this.requestJson});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.supported);
        ParcelReader.writeString(parcel, 2, this.requestJson, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
