// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.StartAdvertisingParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator2;
import unnamed.ParcelReader;

/**
 * Request of startAdvertising: the advertising callback (a_2), endpoint name (b), service id (c),
 * options (e) and the connection lifecycle listener (f). The caller fills an empty instance.
 */
public class StartAdvertisingParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(0);
    /** Advertising callback, field 1. */
    public IBinder a_2;
    /** Result listener, field 2. */
    public IBinder i;
    /** Endpoint name, field 3. */
    public String b;
    /** Service id, field 4. */
    public String c;
    /** Duration, field 5. */
    public long d;
    /** Options, field 6. */
    public AdvertisingOptions e;
    /** Connection lifecycle listener, field 7. */
    public IBinder f;
    /** Endpoint info, field 8. */
    public byte[] g;
    /** Field 9. */
    public String h;

    /** An empty request; the int only picks this constructor. */
    public StartAdvertisingParams(int unused) {
    }

    public StartAdvertisingParams(IBinder a_2, IBinder i, String b, String c, long d, AdvertisingOptions e, IBinder f, byte[] g, String h) {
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
        if (!(o instanceof StartAdvertisingParams)) {
            return false;
        }
        StartAdvertisingParams other = (StartAdvertisingParams) o;
        return Objects.equals(this.a_2, other.a_2) &&
                Objects.equals(this.i, other.i) &&
                Objects.equals(this.b, other.b) &&
                Objects.equals(this.c, other.c) &&
                this.d == other.d &&
                Objects.equals(this.e, other.e) &&
                Objects.equals(this.f, other.f) &&
                Arrays.equals(this.g, other.g) &&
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
        ParcelReader.writeString(parcel, 4, this.c, false);
        ParcelReader.writeLong(parcel, 5, this.d);
        ParcelReader.writeParcelable(parcel, 6, this.e, flags, false);
        ParcelReader.writeIBinder(parcel, 7, this.f);
        ParcelReader.writeByteArray(parcel, 8, this.g, false);
        ParcelReader.writeString(parcel, 9, this.h, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
