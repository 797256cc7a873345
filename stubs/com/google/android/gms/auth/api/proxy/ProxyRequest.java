// Stand-in for the Play services parcelable ProxyRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * An authenticated HTTP request made through the auth proxy.
 */
public final class ProxyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(9);
    public final int version;
    public final String url;
    public final int httpMethod;
    public final long timeoutMillis;
    public final byte[] body;
    public final Bundle headers;

    public ProxyRequest(int version, String url, int httpMethod, long timeoutMillis, byte[] body, Bundle headers) {
        this.version = version;
        this.url = url;
        this.httpMethod = httpMethod;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.writeString(parcel, 1, this.url, false);
        ParcelReader.writeInt(parcel, 2, this.httpMethod);
        ParcelReader.writeLong(parcel, 3, this.timeoutMillis);
        ParcelReader.writeByteArray(parcel, 4, this.body, false);
        ParcelReader.writeBundle(parcel, 5, this.headers);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
