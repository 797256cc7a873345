// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.DeviceVisibility (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Share device visibility, with its fields by id: firstInt (1), secondInt (2), thirdInt (3),
 * longValue (4), flag (5), text (6).
 */
public class DeviceVisibility extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(19);
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final long longValue;
    public final boolean flag;
    public final String text;

    public DeviceVisibility(int firstInt, int secondInt, int thirdInt, long longValue, boolean flag, String text) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.longValue = longValue;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceVisibility)) {
            return false;
        }
        DeviceVisibility other = (DeviceVisibility) o;
        return this.firstInt == other.firstInt &&
                this.secondInt == other.secondInt &&
                this.thirdInt == other.thirdInt &&
                this.longValue == other.longValue &&
                this.flag == other.flag &&
                Objects.equals(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.firstInt, this.secondInt, this.thirdInt, this.longValue, this.flag, this.text});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.firstInt);
        ParcelReader.writeInt(parcel, 2, this.secondInt);
        ParcelReader.writeInt(parcel, 3, this.thirdInt);
        ParcelReader.writeLong(parcel, 4, this.longValue);
        ParcelReader.writeBoolean(parcel, 5, this.flag);
        ParcelReader.writeString(parcel, 6, this.text, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
