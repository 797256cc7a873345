// Stand-in for the Play services parcelable GetSignInIntentRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Asks for the intent that shows the sign-in UI.
 */
public final class GetSignInIntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(10);
    public final String serverClientId;
    public final String hostedDomainFilter;
    public final String sessionId;
    public final String nonce;
    public final boolean requestVerifiedPhoneNumber;
    public final int theme;
    public final List<Claim> claims;

    public GetSignInIntentRequest(String serverClientId, String hostedDomainFilter, String sessionId, String nonce, boolean requestVerifiedPhoneNumber, int theme, List<Claim> claims) {
        this.serverClientId = serverClientId;
        this.hostedDomainFilter = hostedDomainFilter;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
        this.claims = claims;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.serverClientId, false);
        ParcelReader.writeString(parcel, 2, this.hostedDomainFilter, false);
        ParcelReader.writeString(parcel, 3, this.sessionId, false);
        ParcelReader.writeString(parcel, 4, this.nonce, false);
        ParcelReader.writeBoolean(parcel, 5, this.requestVerifiedPhoneNumber);
        ParcelReader.writeInt(parcel, 6, this.theme);
        ParcelReader.writeTypedList(parcel, 7, this.claims, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
