// Stand-in for the Play services parcelable SavePasswordRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Saves a password for the calling app.
 */
public final class SavePasswordRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(20);
    public final SignInPassword signInPassword;
    public final String sessionId;
    public final int theme;

    public SavePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
        this.signInPassword = signInPassword;
        this.sessionId = sessionId;
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.signInPassword, flags, false);
        ParcelReader.writeString(parcel, 2, this.sessionId, false);
        ParcelReader.writeInt(parcel, 3, this.theme);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
