// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.AppInfo (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Share app info, with its fields by id: firstText (1), secondText (2), thirdText (3),
 * firstInt (4), secondInt (5), byteValue (6), flag (7).
 */
public class AppInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(13);
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int firstInt;
    public final int secondInt;
    public final byte byteValue;
    public final boolean flag;

    public AppInfo(String firstText, String secondText, String thirdText, int firstInt, int secondInt, byte byteValue, boolean flag) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.byteValue = byteValue;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        return Objects.equals(this.firstText, other.firstText) &&
                Objects.equals(this.secondText, other.secondText) &&
                Objects.equals(this.thirdText, other.thirdText) &&
                this.firstInt == other.firstInt &&
                this.secondInt == other.secondInt &&
                this.byteValue == other.byteValue &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.firstText, this.secondText, this.thirdText, this.firstInt, this.secondInt, this.byteValue, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.firstText, false);
        ParcelReader.writeString(parcel, 2, this.secondText, false);
        ParcelReader.writeString(parcel, 3, this.thirdText, false);
        ParcelReader.writeInt(parcel, 4, this.firstInt);
        ParcelReader.writeInt(parcel, 5, this.secondInt);
        ParcelReader.writeBoolean(parcel, 7, this.flag);
        // The byte travels as a four-byte int field, which the reader narrows back to a byte.
        ParcelReader.writeInt(parcel, 6, this.byteValue);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
