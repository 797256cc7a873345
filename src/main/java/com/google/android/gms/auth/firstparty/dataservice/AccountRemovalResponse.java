/*
 * Carries the status string returned for an account removal, together with a versionCode. Both are
 * fixed at construction and written as fields 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

public class AccountRemovalResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(20);
    final int versionCode;
    final String status;

    public AccountRemovalResponse(int versionCode, String status) {
        this.versionCode = versionCode;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // status is final, so copying it to a local before the header opens writes the same value
        // the field holds.
        String status = this.status;
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, status, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
