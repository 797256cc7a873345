// Stand-in for the Play services parcelable GetHubTokenResponse (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Answer to a hub token request holding the token data.
 */
public final class GetHubTokenResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(15);
    public final TokenData tokenData;

    public GetHubTokenResponse(TokenData tokenData) {
        this.tokenData = tokenData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.tokenData, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
