// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.StartListeningParams (outside library, not rebuilt here).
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
 * Nearby Connections start listening request, with its fields by id: binder1 (1), text (2), options
 * (3), binder2 (4), binder3 (5), text2 (6).
 */
public class StartListeningParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(5);
    public final IBinder binder1;
    public final String text;
    public final ConnectionListeningOptions options;
    public final IBinder binder2;
    public final IBinder binder3;
    public final String text2;

    public StartListeningParams(IBinder binder1, String text, ConnectionListeningOptions options, IBinder binder2, IBinder binder3, String text2) {
        this.binder1 = binder1;
        this.text = text;
        this.options = options;
        this.binder2 = binder2;
        this.binder3 = binder3;
        this.text2 = text2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StartListeningParams)) {
            return false;
        }
        StartListeningParams other = (StartListeningParams) o;
        return Objects.equals(this.binder1, other.binder1) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.options, other.options) &&
                Objects.equals(this.binder2, other.binder2) &&
                Objects.equals(this.binder3, other.binder3) &&
                Objects.equals(this.text2, other.text2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder1, this.text, this.options, this.binder2, this.binder3, this.text2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder1);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeParcelable(parcel, 3, this.options, flags, false);
        ParcelReader.writeIBinder(parcel, 4, this.binder2);
        ParcelReader.writeIBinder(parcel, 5, this.binder3);
        ParcelReader.writeString(parcel, 6, this.text2, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
