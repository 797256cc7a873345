/*
 * Reports the outcome of validating account credentials as an integer status and a message, with a
 * version number. The three are written under tags 1 to 3 between beginObject and endObject.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class ValidateAccountCredentialsResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(3);
    public final String message;
    public final int status;
    final int versionCode;

    public ValidateAccountCredentialsResponse(int versionCode, int status, String message) {
        this.versionCode = versionCode;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // status is written as a plain int. Nothing in this class checks it, so any value passes
        // through unchanged.
        ParcelReader.writeInt(parcel, 2, this.status);
        ParcelReader.writeString(parcel, 3, this.message, false);
        ParcelReader.endObject(parcel, start);
    }

}
