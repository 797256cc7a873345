// Stand-in for the Play services parcelable UserChallengeRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks the transfer service to show a user challenge for an account type.
 */
public final class UserChallengeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(13);
    public final String accountType;
    public final PendingIntent pendingIntent;

    public UserChallengeRequest(String accountType, PendingIntent pendingIntent) {
        this.accountType = accountType;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.accountType, false);
        ParcelReader.writeParcelable(parcel, 3, this.pendingIntent, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
