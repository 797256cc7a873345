// Stand-in for the Play services parcelable SignInPassword (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.AuthParcelCreator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * A user id and its password.
 */
public final class SignInPassword extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(2);
    /**
     * Play services keeps the id and password private and gives them out through getId and
     * getPassword, not through public fields as this stub does.
     */
    public final String id;
    public final String password;

    /**
     * Both arguments are stored unchanged here, while the Play services constructor trims the id,
     * rejects a null or empty id, and rejects an empty password.
     */
    public SignInPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SignInPassword)) {
            return false;
        }
        SignInPassword other = (SignInPassword) obj;
        return CommonUtils.equal(this.id, other.id)
                && CommonUtils.equal(this.password, other.password);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.password});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.id, false);
        ParcelReader.writeString(parcel, 2, this.password, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
