/*
 * Returns the result of a PIN check as an integer status and a message, with a version number. The
 * three are written to a parcel under tags 1 to 3.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class VerifyPinResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(5);
    public final String message;
    public final int status;
    final int versionCode;

    public VerifyPinResponse(int versionCode, int status, String message) {
        this.versionCode = versionCode;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // endObject needs the start position from beginObject to close the object once the message
        // at tag 3 is written.
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.status);
        ParcelReader.writeString(parcel, 3, this.message, false);
        ParcelReader.endObject(parcel, start);
    }

    
}
