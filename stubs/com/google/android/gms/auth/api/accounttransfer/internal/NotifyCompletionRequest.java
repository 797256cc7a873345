// Stand-in for the Play services parcelable NotifyCompletionRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Tells the transfer service that an account type finished with a status.
 */
public final class NotifyCompletionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);
    public final String accountType;
    public final int status;

    public NotifyCompletionRequest(String accountType, int status) {
        this.accountType = accountType;
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.accountType, false);
        ParcelReader.writeInt(parcel, 3, this.status);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
