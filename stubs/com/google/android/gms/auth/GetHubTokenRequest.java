// Stand-in for the Play services parcelable GetHubTokenRequest (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Asks for a hub token of an account for a service and a caller.
 */
public final class GetHubTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(14);
    public final String accountName;
    public final String service;
    public final String callingPackage;
    public final int callingUid;

    public GetHubTokenRequest(String accountName, String service, String callingPackage, int callingUid) {
        this.accountName = accountName;
        this.service = service;
        this.callingPackage = callingPackage;
        this.callingUid = callingUid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.accountName, false);
        ParcelReader.writeString(parcel, 2, this.service, false);
        ParcelReader.writeString(parcel, 3, this.callingPackage, false);
        ParcelReader.writeInt(parcel, 4, this.callingUid);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
