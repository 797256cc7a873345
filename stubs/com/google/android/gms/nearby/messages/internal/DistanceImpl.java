// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.DistanceImpl (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages distance impl, with its fields by id: versionCode (1), accuracy (2), meters (3).
 */
public class DistanceImpl extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(6);
    public final int versionCode;
    public final int accuracy;
    public final double meters;

    public DistanceImpl(int versionCode, int accuracy, double meters) {
        this.versionCode = versionCode;
        this.accuracy = accuracy;
        this.meters = meters;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DistanceImpl)) {
            return false;
        }
        DistanceImpl other = (DistanceImpl) o;
        return this.versionCode == other.versionCode &&
                this.accuracy == other.accuracy &&
                Double.compare(this.meters, other.meters) == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.accuracy, this.meters});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.accuracy);
        ParcelReader.writeDouble(parcel, 3, this.meters);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
