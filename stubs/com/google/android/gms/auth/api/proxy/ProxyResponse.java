// Stand-in for the Play services parcelable ProxyResponse (outside library, not rebuilt here).
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * The response of a proxied request.
 */
public final class ProxyResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(10);
    public final int version;
    public final int googlePlayServicesStatusCode;
    public final PendingIntent recoveryAction;
    public final int statusCode;
    public final Bundle headers;
    public final byte[] body;

    public ProxyResponse(int version, int googlePlayServicesStatusCode, PendingIntent recoveryAction, int statusCode, Bundle headers, byte[] body) {
        this.version = version;
        this.googlePlayServicesStatusCode = googlePlayServicesStatusCode;
        this.recoveryAction = recoveryAction;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.writeInt(parcel, 1, this.googlePlayServicesStatusCode);
        ParcelReader.writeParcelable(parcel, 2, this.recoveryAction, flags, false);
        ParcelReader.writeInt(parcel, 3, this.statusCode);
        ParcelReader.writeBundle(parcel, 4, this.headers);
        ParcelReader.writeByteArray(parcel, 5, this.body, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
