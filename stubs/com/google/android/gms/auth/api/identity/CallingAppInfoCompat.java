// Stand-in for the Play services parcelable CallingAppInfoCompat (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The calling app: its package, its signing info and the web origin it acts for.
 */
public final class CallingAppInfoCompat extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(0);
    public final String packageName;
    public final SigningInfoCompat signingInfo;
    public final String origin;

    public CallingAppInfoCompat(String packageName, SigningInfoCompat signingInfo, String origin) {
        this.packageName = packageName;
        this.signingInfo = signingInfo;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.packageName, false);
        ParcelReader.writeParcelable(parcel, 2, this.signingInfo, flags, false);
        ParcelReader.writeString(parcel, 3, this.origin, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
