// Stand-in for the Play services parcelable RetrieveDataRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks for the transferred data of an account type.
 */
public final class RetrieveDataRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);
    public final String accountType;

    public RetrieveDataRequest(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.accountType, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
