// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.DiscoveryOptions (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Share discovery options, with its fields by id: intValue (1), firstFlag (2), secondFlag
 * (3).
 */
public class DiscoveryOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(20);
    public final int intValue;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public DiscoveryOptions(int intValue, boolean firstFlag, boolean secondFlag) {
        this.intValue = intValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryOptions)) {
            return false;
        }
        DiscoveryOptions other = (DiscoveryOptions) o;
        return this.intValue == other.intValue &&
                this.firstFlag == other.firstFlag &&
                this.secondFlag == other.secondFlag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.intValue, this.firstFlag, this.secondFlag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.intValue);
        ParcelReader.writeBoolean(parcel, 2, this.firstFlag);
        ParcelReader.writeBoolean(parcel, 3, this.secondFlag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
