// Stand-in for the Play services parcelable GetAccountsRequest (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Asks for the accounts of a type that have all of the given features.
 */
public final class GetAccountsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(12);
    public final String accountType;
    public final String[] features;

    public GetAccountsRequest(String accountType, String[] features) {
        this.accountType = accountType;
        this.features = features;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.accountType, false);
        ParcelReader.writeStringArray(parcel, 2, this.features);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
