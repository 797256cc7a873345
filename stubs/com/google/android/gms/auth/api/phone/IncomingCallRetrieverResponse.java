// Stand-in for the Play services parcelable IncomingCallRetrieverResponse (outside library, not rebuilt here).
package com.google.android.gms.auth.api.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * The number of a retrieved incoming call.
 */
public final class IncomingCallRetrieverResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(7);
    public final String sessionId;
    public final String phoneNumber;
    public final String requestId;

    public IncomingCallRetrieverResponse(String sessionId, String phoneNumber, String requestId) {
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        this.requestId = requestId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.sessionId, false);
        ParcelReader.writeString(parcel, 2, this.phoneNumber, false);
        ParcelReader.writeString(parcel, 3, this.requestId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
