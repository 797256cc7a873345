// Stand-in for the Play services parcelable BeginSignInRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * Starts a sign-in: which credential kinds are asked for, a nonce and whether one may be picked automatically.
 */
public final class BeginSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final BeginSignInRequest$PasswordRequestOptions passwordRequestOptions;
    public final BeginSignInRequest$GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    public final String sessionId;
    public final boolean autoSelectEnabled;
    public final int theme;
    public final BeginSignInRequest$PasskeysRequestOptions passkeysRequestOptions;
    public final BeginSignInRequest$PasskeyJsonRequestOptions passkeyJsonRequestOptions;
    public final boolean preferImmediatelyAvailableCredentials;

    /**
     * Every argument is stored as given here, unlike Play services, whose constructor throws a
     * NullPointerException on null password or Google id token options and swaps null passkeys
     * options for ones with supported false.
     */
    public BeginSignInRequest(BeginSignInRequest$PasswordRequestOptions passwordRequestOptions, BeginSignInRequest$GoogleIdTokenRequestOptions googleIdTokenRequestOptions, String sessionId, boolean autoSelectEnabled, int theme, BeginSignInRequest$PasskeysRequestOptions passkeysRequestOptions, BeginSignInRequest$PasskeyJsonRequestOptions passkeyJsonRequestOptions, boolean preferImmediatelyAvailableCredentials) {
        this.passwordRequestOptions = passwordRequestOptions;
        this.googleIdTokenRequestOptions = googleIdTokenRequestOptions;
        this.sessionId = sessionId;
        this.autoSelectEnabled = autoSelectEnabled;
        this.theme = theme;
        this.passkeysRequestOptions = passkeysRequestOptions;
        this.passkeyJsonRequestOptions = passkeyJsonRequestOptions;
        this.preferImmediatelyAvailableCredentials = preferImmediatelyAvailableCredentials;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeginSignInRequest)) {
            return false;
        }
        BeginSignInRequest other = (BeginSignInRequest) obj;
        return CommonUtils.equal(this.passwordRequestOptions, other.passwordRequestOptions)
                && CommonUtils.equal(this.googleIdTokenRequestOptions, other.googleIdTokenRequestOptions)
                && CommonUtils.equal(this.sessionId, other.sessionId)
                && this.autoSelectEnabled == other.autoSelectEnabled
                && this.theme == other.theme
                && CommonUtils.equal(this.passkeysRequestOptions, other.passkeysRequestOptions)
                && CommonUtils.equal(this.passkeyJsonRequestOptions, other.passkeyJsonRequestOptions)
                && this.preferImmediatelyAvailableCredentials == other.preferImmediatelyAvailableCredentials;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.passwordRequestOptions, this.googleIdTokenRequestOptions, this.sessionId, this.autoSelectEnabled, this.theme, this.passkeysRequestOptions, this.passkeyJsonRequestOptions, this.preferImmediatelyAvailableCredentials});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.passwordRequestOptions, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.googleIdTokenRequestOptions, flags, false);
        ParcelReader.writeString(parcel, 3, this.sessionId, false);
        ParcelReader.writeBoolean(parcel, 4, this.autoSelectEnabled);
        ParcelReader.writeInt(parcel, 5, this.theme);
        ParcelReader.writeParcelable(parcel, 6, this.passkeysRequestOptions, flags, false);
        ParcelReader.writeParcelable(parcel, 7, this.passkeyJsonRequestOptions, flags, false);
        ParcelReader.writeBoolean(parcel, 8, this.preferImmediatelyAvailableCredentials);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
