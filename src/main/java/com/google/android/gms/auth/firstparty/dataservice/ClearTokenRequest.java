/*
 * Carries a token string and a versionCode across a Parcel; writeToParcel writes them as fields 1
 * and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class ClearTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(5);
    final int versionCode;
    String token;

    /**
     * Fixes versionCode at 1 and leaves token null. token is not final, so package code can set it
     * afterwards.
     */
    public ClearTokenRequest() {
        this.versionCode = 1;
    }

    public ClearTokenRequest(int versionCode, String token) {
        this.versionCode = versionCode;
        this.token = token;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.token, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
