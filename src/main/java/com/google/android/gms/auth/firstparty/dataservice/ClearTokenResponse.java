/*
 * Carries the status string of a token-clear call with its versionCode. Both are final and written
 * as fields 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class ClearTokenResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(6);
    final int versionCode;
    final String status;

    /**
     * Neither argument is checked, so status may be null.
     */
    public ClearTokenResponse(int versionCode, String status) {
        this.versionCode = versionCode;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.status, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
