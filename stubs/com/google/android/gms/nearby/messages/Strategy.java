// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.Strategy (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages strategy, with its fields by id: versionCode (1000), value1 (1), value2 (2),
 * value3 (3), flag (4), value5 (5), value6 (6), value7 (7).
 */
public class Strategy extends AbstractSafeParcelable {
    /**
     * This stub has none of the public Strategy's ready-made constants, such as DEFAULT and
     * BLE_ONLY, and no Strategy.Builder, so every Strategy here comes from this eight-argument
     * constructor.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(1);
    public final int versionCode;
    public final int value1;
    public final int value2;
    public final int value3;
    public final boolean flag;
    public final int value5;
    public final int value6;
    public final int value7;

    public Strategy(int versionCode, int value1, int value2, int value3, boolean flag, int value5, int value6, int value7) {
        this.versionCode = versionCode;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.flag = flag;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Strategy)) {
            return false;
        }
        Strategy other = (Strategy) o;
        return this.versionCode == other.versionCode &&
                this.value1 == other.value1 &&
                this.value2 == other.value2 &&
                this.value3 == other.value3 &&
                this.flag == other.flag &&
                this.value5 == other.value5 &&
                this.value6 == other.value6 &&
                this.value7 == other.value7;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.value1, this.value2, this.value3, this.flag, this.value5, this.value6, this.value7});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.value1);
        ParcelReader.writeInt(parcel, 2, this.value2);
        ParcelReader.writeInt(parcel, 3, this.value3);
        ParcelReader.writeBoolean(parcel, 4, this.flag);
        ParcelReader.writeInt(parcel, 5, this.value5);
        ParcelReader.writeInt(parcel, 6, this.value6);
        ParcelReader.writeInt(parcel, 7, this.value7);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
