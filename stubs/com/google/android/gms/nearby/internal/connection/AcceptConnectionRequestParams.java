// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.AcceptConnectionRequestParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Request of acceptConnection: the status callback (a_2), the endpoint id (b) and the payload
 * listener (d). The caller fills an empty instance.
 */
public class AcceptConnectionRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(19);
    /** Status callback, field 1. */
    public IBinder a_2;
    /** Connection event listener, field 2. */
    public IBinder i;
    /** Endpoint id, field 3. */
    public String b;
    /** Handshake data, field 4. */
    public byte[] c;
    /** Payload listener, field 5. */
    public IBinder d;
    /** Field 6. */
    public int e;
    public PresenceDevice f;
    public ConnectionsDevice g;
    public DctDevice h;

    public AcceptConnectionRequestParams() {
    }

    public AcceptConnectionRequestParams(IBinder a_2, IBinder i, String b, byte[] c, IBinder d, int e, PresenceDevice f, ConnectionsDevice g, DctDevice h) {
        this.a_2 = a_2;
        this.i = i;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AcceptConnectionRequestParams)) {
            return false;
        }
        AcceptConnectionRequestParams other = (AcceptConnectionRequestParams) o;
        return Objects.equals(this.a_2, other.a_2) &&
                Objects.equals(this.i, other.i) &&
                Objects.equals(this.b, other.b) &&
                Arrays.equals(this.c, other.c) &&
                Objects.equals(this.d, other.d) &&
                this.e == other.e &&
                Objects.equals(this.f, other.f) &&
                Objects.equals(this.g, other.g) &&
                Objects.equals(this.h, other.h);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2, this.i, this.b, this.c, this.d, this.e, this.f, this.g, this.h});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.a_2);
        ParcelReader.writeIBinder(parcel, 2, this.i);
        ParcelReader.writeString(parcel, 3, this.b, false);
        ParcelReader.writeByteArray(parcel, 4, this.c, false);
        ParcelReader.writeIBinder(parcel, 5, this.d);
        ParcelReader.writeInt(parcel, 6, this.e);
        ParcelReader.writeParcelable(parcel, 7, this.f, flags, false);
        ParcelReader.writeParcelable(parcel, 8, this.g, flags, false);
        ParcelReader.writeParcelable(parcel, 9, this.h, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
