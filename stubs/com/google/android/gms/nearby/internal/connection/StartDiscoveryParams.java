// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.StartDiscoveryParams (outside library, not rebuilt here).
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
 * Request of startDiscovery: the status callback (a_2), service id (b), options (d) and the
 * discovery listener (e). The caller fills an empty instance.
 */
public class StartDiscoveryParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(3);
    /** Status callback, field 1. */
    public IBinder a_2;
    /** Result listener, field 2. */
    public IBinder g;
    /** Service id, field 3. */
    public String b;
    /** Duration, field 4. */
    public long c;
    /** Options, field 5. */
    public DiscoveryOptions d;
    /** Discovery listener, field 6. */
    public IBinder e;
    /** Field 7. */
    public String f;

    /** An empty request; the int only picks this constructor. */
    public StartDiscoveryParams(int unused) {
    }

    public StartDiscoveryParams(IBinder a_2, IBinder g, String b, long c, DiscoveryOptions d, IBinder e, String f) {
        this.a_2 = a_2;
        this.g = g;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StartDiscoveryParams)) {
            return false;
        }
        StartDiscoveryParams other = (StartDiscoveryParams) o;
        return Objects.equals(this.a_2, other.a_2) &&
                Objects.equals(this.g, other.g) &&
                Objects.equals(this.b, other.b) &&
                this.c == other.c &&
                Objects.equals(this.d, other.d) &&
                Objects.equals(this.e, other.e) &&
                Objects.equals(this.f, other.f);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2, this.g, this.b, this.c, this.d, this.e, this.f});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.a_2);
        ParcelReader.writeIBinder(parcel, 2, this.g);
        ParcelReader.writeString(parcel, 3, this.b, false);
        ParcelReader.writeLong(parcel, 4, this.c);
        ParcelReader.writeParcelable(parcel, 5, this.d, flags, false);
        ParcelReader.writeIBinder(parcel, 6, this.e);
        ParcelReader.writeString(parcel, 7, this.f, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
