// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.StartDiscoveryParamsV3 (outside library, not rebuilt here).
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
 * Nearby Connections start discovery params V3, with its fields by id: binder1 (1), text (2),
 * options (3), binder2 (4), text2 (5).
 */
public class StartDiscoveryParamsV3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(4);
    public final IBinder binder1;
    public final String text;
    public final com.google.android.gms.nearby.connection.v3.DiscoveryOptions options;
    public final IBinder binder2;
    public final String text2;

    public StartDiscoveryParamsV3(IBinder binder1, String text, com.google.android.gms.nearby.connection.v3.DiscoveryOptions options, IBinder binder2, String text2) {
        this.binder1 = binder1;
        this.text = text;
        this.options = options;
        this.binder2 = binder2;
        this.text2 = text2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StartDiscoveryParamsV3)) {
            return false;
        }
        StartDiscoveryParamsV3 other = (StartDiscoveryParamsV3) o;
        return Objects.equals(this.binder1, other.binder1) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.options, other.options) &&
                Objects.equals(this.binder2, other.binder2) &&
                Objects.equals(this.text2, other.text2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder1, this.text, this.options, this.binder2, this.text2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder1);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeParcelable(parcel, 3, this.options, flags, false);
        ParcelReader.writeIBinder(parcel, 4, this.binder2);
        ParcelReader.writeString(parcel, 5, this.text2, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
