/*
 * Holds the one-time code returned for an OTP request, along with a version number. writeToParcel
 * writes the version under tag 1 and the code under tag 2, between beginObject and endObject. The
 * constructor does no checks.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class OtpResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(15);
    final int versionCode;
    public final String otpCode;

    public OtpResponse(int versionCode, String otpCode) {
        this.versionCode = versionCode;
        this.otpCode = otpCode;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.otpCode, false);
        ParcelReader.endObject(parcel, start);
    }

}
