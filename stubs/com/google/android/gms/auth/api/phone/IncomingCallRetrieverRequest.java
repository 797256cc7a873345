// Stand-in for the Play services parcelable IncomingCallRetrieverRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.phone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks to retrieve the number of an incoming verification call.
 */
public final class IncomingCallRetrieverRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(6);
    public final String packageName;
    public final String sessionId;
    public final String phoneNumber;
    public final String requestId;

    public IncomingCallRetrieverRequest(String packageName, String sessionId, String phoneNumber, String requestId) {
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.phoneNumber = phoneNumber;
        this.requestId = requestId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.packageName, false);
        ParcelReader.writeString(parcel, 2, this.sessionId, false);
        ParcelReader.writeString(parcel, 3, this.phoneNumber, false);
        ParcelReader.writeString(parcel, 4, this.requestId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
