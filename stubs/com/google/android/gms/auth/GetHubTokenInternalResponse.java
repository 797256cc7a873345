// Stand-in for the Play services parcelable GetHubTokenInternalResponse (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Internal answer to a hub token request: the token data or a way to resolve its failure.
 */
public final class GetHubTokenInternalResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(13);
    public final TokenData tokenData;
    public final String status;
    public final Intent recoveryIntent;
    public final PendingIntent resolution;

    public GetHubTokenInternalResponse(TokenData tokenData, String status, Intent recoveryIntent, PendingIntent resolution) {
        this.tokenData = tokenData;
        this.status = status;
        this.recoveryIntent = recoveryIntent;
        this.resolution = resolution;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.tokenData, flags, false);
        ParcelReader.writeString(parcel, 2, this.status, false);
        ParcelReader.writeParcelable(parcel, 3, this.recoveryIntent, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.resolution, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
