// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.SetDeviceVisibilityParams (outside library, not rebuilt here).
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
 * Nearby Share set device visibility request, with its fields by id: binder (1), value (2), longVal
 * (3), text (4).
 */
public class SetDeviceVisibilityParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(10);
    public final IBinder binder;
    public final int value;
    public final long longVal;
    public final String text;

    public SetDeviceVisibilityParams(IBinder binder, int value, long longVal, String text) {
        this.binder = binder;
        this.value = value;
        this.longVal = longVal;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetDeviceVisibilityParams)) {
            return false;
        }
        SetDeviceVisibilityParams other = (SetDeviceVisibilityParams) o;
        return Objects.equals(this.binder, other.binder) &&
                this.value == other.value &&
                this.longVal == other.longVal &&
                Objects.equals(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.value, this.longVal, this.text});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeInt(parcel, 2, this.value);
        ParcelReader.writeLong(parcel, 3, this.longVal);
        ParcelReader.writeString(parcel, 4, this.text, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
