// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.AppInstallMetadata (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Share app install metadata, with its fields by id: intValue (1), flag (2).
 */
public class AppInstallMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(14);
    public final int intValue;
    public final boolean flag;

    public AppInstallMetadata(int intValue, boolean flag) {
        this.intValue = intValue;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppInstallMetadata)) {
            return false;
        }
        AppInstallMetadata other = (AppInstallMetadata) o;
        return this.intValue == other.intValue &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.intValue, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.intValue);
        ParcelReader.writeBoolean(parcel, 2, this.flag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
