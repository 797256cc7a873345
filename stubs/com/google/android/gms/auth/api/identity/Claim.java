// Stand-in for the Play services parcelable Claim (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * One claim asked for in an id token and whether it must be verified.
 */
public final class Claim extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(3);
    public final String type;
    public final boolean verified;

    public Claim(String type, boolean verified) {
        this.type = type;
        this.verified = verified;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Claim)) {
            return false;
        }
        Claim other = (Claim) obj;
        return CommonUtils.equal(this.type, other.type)
                && this.verified == other.verified;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.verified});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.type, false);
        ParcelReader.writeBoolean(parcel, 2, this.verified);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
