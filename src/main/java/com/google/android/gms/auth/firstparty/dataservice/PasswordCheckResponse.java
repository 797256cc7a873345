/*
 * Carries the result of a password check as three strings: a session id, a message and a URL. It
 * writes them to a parcel as one object.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class PasswordCheckResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(17);
    final String sessionId;
    final String message;
    final String url;

    public PasswordCheckResponse(String sessionId, String message, String url) {
        this.sessionId = sessionId;
        this.message = message;
        this.url = url;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // No version field is written here. The three strings take tags 2 to 4, so this class
        // never emits tag 1.
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeString(parcel, 2, this.sessionId, false);
        ParcelReader.writeString(parcel, 3, this.message, false);
        ParcelReader.writeString(parcel, 4, this.url, false);
        ParcelReader.endObject(parcel, start);
    }

    
}
