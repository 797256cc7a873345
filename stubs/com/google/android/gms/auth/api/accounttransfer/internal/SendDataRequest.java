// Stand-in for the Play services parcelable SendDataRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Sends the transfer data of an account type.
 */
public final class SendDataRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);
    public final String accountType;
    public final byte[] data;

    public SendDataRequest(String accountType, byte[] data) {
        this.accountType = accountType;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.accountType, false);
        ParcelReader.writeByteArray(parcel, 3, this.data, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
