// Stand-in for the Play services parcelable CallerVerificationRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Asks to verify the calling package for an origin package.
 */
public final class CallerVerificationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(1);
    public final String authorizedPackage;
    public final String originPackage;
    public final int apiVersion;

    public CallerVerificationRequest(String authorizedPackage, String originPackage, int apiVersion) {
        this.authorizedPackage = authorizedPackage;
        this.originPackage = originPackage;
        this.apiVersion = apiVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.authorizedPackage, false);
        ParcelReader.writeString(parcel, 3, this.originPackage, false);
        ParcelReader.writeInt(parcel, 4, this.apiVersion);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
