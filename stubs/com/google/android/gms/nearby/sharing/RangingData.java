// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.RangingData (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share ranging data, with its fields by id: intField1 (1), intField2 (2), intField3 (3),
 * flag (4).
 */
public class RangingData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(3);
    public final int intField1;
    public final int intField2;
    public final int intField3;
    public final boolean flag;

    public RangingData(int intField1, int intField2, int intField3, boolean flag) {
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.intField3 = intField3;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingData)) {
            return false;
        }
        RangingData other = (RangingData) o;
        return this.intField1 == other.intField1 &&
                this.intField2 == other.intField2 &&
                this.intField3 == other.intField3 &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.intField1, this.intField2, this.intField3, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.intField1);
        ParcelReader.writeInt(parcel, 2, this.intField2);
        ParcelReader.writeInt(parcel, 3, this.intField3);
        ParcelReader.writeBoolean(parcel, 4, this.flag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
