/*
 * Wraps an integer status and a versionCode for sending across a Parcel; both are final and set
 * once in the constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class CheckFactoryResetPolicyComplianceResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(2);
    public final int status;
    final int versionCode;

    public CheckFactoryResetPolicyComplianceResponse(int versionCode, int status) {
        this.versionCode = versionCode;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // status goes out as field number 3, not 2, so any reader must look for it under 3; field
        // 2 is never written.
        ParcelReader.writeInt(parcel, 3, this.status);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
