/*
 * Returns a status string for a real-name check together with a versionCode. Both are final, set
 * in the constructor and written as fields 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class CheckRealNameResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(4);
    final int versionCode;
    final String status;

    /**
     * Neither argument is checked, so a null status is stored and later written as it is.
     */
    public CheckRealNameResponse(int versionCode, String status) {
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
