// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.SendPayloadParams (outside library, not rebuilt here).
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

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Request of sendPayload: the status callback (a_2), the endpoint ids (b) and the payload (c),
 * in field order 1 to 8. The caller fills an empty instance.
 */
public class SendPayloadParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(20);
    public IBinder a_2;
    public String[] b;
    public ParcelablePayload c;
    public boolean d;
    public int e;
    public PresenceDevice f;
    public ConnectionsDevice g;
    public DctDevice h;

    public SendPayloadParams() {
    }

    public SendPayloadParams(IBinder a_2, String[] b, ParcelablePayload c, boolean d, int e, PresenceDevice f, ConnectionsDevice g, DctDevice h) {
        this.a_2 = a_2;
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
        if (!(o instanceof SendPayloadParams)) {
            return false;
        }
        SendPayloadParams other = (SendPayloadParams) o;
        return Objects.equals(this.a_2, other.a_2) &&
                Arrays.deepEquals(this.b, other.b) &&
                Objects.equals(this.c, other.c) &&
                this.d == other.d &&
                this.e == other.e &&
                Objects.equals(this.f, other.f) &&
                Objects.equals(this.g, other.g) &&
                Objects.equals(this.h, other.h);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2, this.b, this.c, this.d, this.e, this.f, this.g, this.h});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.a_2);
        ParcelReader.writeStringArray(parcel, 2, this.b);
        ParcelReader.writeParcelable(parcel, 3, this.c, flags, false);
        ParcelReader.writeBoolean(parcel, 4, this.d);
        ParcelReader.writeInt(parcel, 5, this.e);
        ParcelReader.writeParcelable(parcel, 6, this.f, flags, false);
        ParcelReader.writeParcelable(parcel, 7, this.g, flags, false);
        ParcelReader.writeParcelable(parcel, 8, this.h, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
