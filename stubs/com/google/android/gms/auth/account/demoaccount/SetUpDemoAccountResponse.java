// Stand-in for the Play services parcelable SetUpDemoAccountResponse (outside library, not rebuilt here).
package com.google.android.gms.auth.account.demoaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Outcome of setting up the demo account: a status, the account name and a failure reason.
 */
public final class SetUpDemoAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(1);
    public final int status;
    public final String accountName;
    public final int failureReason;

    public SetUpDemoAccountResponse(int status, String accountName, int failureReason) {
        this.status = status;
        this.accountName = accountName;
        this.failureReason = failureReason;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.status);
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeInt(parcel, 3, this.failureReason);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
