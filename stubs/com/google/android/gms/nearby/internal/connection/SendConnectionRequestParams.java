// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.SendConnectionRequestParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.SendConnectionRequestParamsCreator;

/**
 * Request of requestConnection: the status callback (a_2), local endpoint name (b), remote
 * endpoint id (c), endpoint info (d), the connection lifecycle listener (e) and the options (f),
 * as fields 1 to 6. The caller fills an empty instance.
 */
public class SendConnectionRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SendConnectionRequestParamsCreator();
    public IBinder a_2;
    public String b;
    public String c;
    public byte[] d;
    public IBinder e;
    public ConnectionOptions f;

    public SendConnectionRequestParams() {
    }

    public SendConnectionRequestParams(IBinder a_2, String b, String c, byte[] d, IBinder e, ConnectionOptions f) {
        this.a_2 = a_2;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SendConnectionRequestParams)) {
            return false;
        }
        SendConnectionRequestParams other = (SendConnectionRequestParams) o;
        return Objects.equals(this.a_2, other.a_2) &&
                Objects.equals(this.b, other.b) &&
                Objects.equals(this.c, other.c) &&
                Arrays.equals(this.d, other.d) &&
                Objects.equals(this.e, other.e) &&
                Objects.equals(this.f, other.f);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2, this.b, this.c, this.d, this.e, this.f});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.a_2);
        ParcelReader.writeString(parcel, 2, this.b, false);
        ParcelReader.writeString(parcel, 3, this.c, false);
        ParcelReader.writeByteArray(parcel, 4, this.d, false);
        ParcelReader.writeIBinder(parcel, 5, this.e);
        ParcelReader.writeParcelable(parcel, 6, this.f, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
