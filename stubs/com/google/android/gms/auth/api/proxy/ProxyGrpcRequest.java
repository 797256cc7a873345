// Stand-in for the Play services parcelable ProxyGrpcRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * A gRPC call made through the auth proxy.
 */
public final class ProxyGrpcRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(8);
    public final int version;
    public final String hostname;
    public final int port;
    public final long timeoutMillis;
    public final byte[] body;
    public final String method;

    public ProxyGrpcRequest(int version, String hostname, int port, long timeoutMillis, byte[] body, String method) {
        this.version = version;
        this.hostname = hostname;
        this.port = port;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.method = method;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.writeString(parcel, 1, this.hostname, false);
        ParcelReader.writeInt(parcel, 2, this.port);
        ParcelReader.writeLong(parcel, 3, this.timeoutMillis);
        ParcelReader.writeByteArray(parcel, 4, this.body, false);
        ParcelReader.writeString(parcel, 5, this.method, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
