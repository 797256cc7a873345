// Stand-in for the Play services parcelable VerifyWithGoogleResult (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * The outcome of a verification: tokens, granted scopes and a resolution when the user must act.
 */
public final class VerifyWithGoogleResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(5);
    public final String serverAuthCode;
    public final String idToken;
    public final List<String> grantedScopes;
    public final PendingIntent pendingIntent;

    public VerifyWithGoogleResult(String serverAuthCode, String idToken, List<String> grantedScopes, PendingIntent pendingIntent) {
        this.serverAuthCode = serverAuthCode;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.serverAuthCode, false);
        ParcelReader.writeString(parcel, 2, this.idToken, false);
        ParcelReader.writeStringList(parcel, 3, this.grantedScopes, false);
        ParcelReader.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
