// Stand-in for the Play services parcelable ClearTokenRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Clears a cached token on behalf of a mediator package.
 */
public final class ClearTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(4);
    public final String token;
    public final String mediatorPackage;

    public ClearTokenRequest(String token, String mediatorPackage) {
        this.token = token;
        this.mediatorPackage = mediatorPackage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.token, false);
        ParcelReader.writeString(parcel, 2, this.mediatorPackage, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
