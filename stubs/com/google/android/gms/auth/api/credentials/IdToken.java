// Stand-in for the Play services parcelable IdToken (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * An id token with the account type it belongs to.
 */
public final class IdToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
    public final String accountType;
    public final String idToken;

    /**
     * Both strings are stored without checks here, unlike Play services' IdToken, which throws
     * IllegalArgumentException when the account type or the token is null or empty.
     */
    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IdToken)) {
            return false;
        }
        IdToken other = (IdToken) obj;
        return CommonUtils.equal(this.accountType, other.accountType)
                && CommonUtils.equal(this.idToken, other.idToken);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountType, this.idToken});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.accountType, false);
        ParcelReader.writeString(parcel, 2, this.idToken, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
