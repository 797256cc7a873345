// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.SetDownloadsDirectoryParams (outside library, not rebuilt here).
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
 * Nearby Connections set downloads directory request, with its fields by id: binder (1), text (2).
 */
public class SetDownloadsDirectoryParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(1);
    public final IBinder binder;
    public final String text;

    public SetDownloadsDirectoryParams(IBinder binder, String text) {
        this.binder = binder;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetDownloadsDirectoryParams)) {
            return false;
        }
        SetDownloadsDirectoryParams other = (SetDownloadsDirectoryParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.text});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
