// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.SetDeviceNameParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator4;
import unnamed.ParcelReader;

/**
 * Nearby Share set device name request, with its fields by id: text (1), binder (2).
 */
public class SetDeviceNameParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(9);
    public final String text;
    public final IBinder binder;

    public SetDeviceNameParams(String text, IBinder binder) {
        this.text = text;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetDeviceNameParams)) {
            return false;
        }
        SetDeviceNameParams other = (SetDeviceNameParams) o;
        return Objects.equals(this.text, other.text) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.text, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.text, false);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
