// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DiscoveryOptions (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence discovery options, with its fields by id: optionsFlag1 (1), optionsLong2 (2),
 * optionsFlag3 (3), optionsArray4 (4), optionsWorkSource (5).
 */
public class DiscoveryOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(8);
    public final boolean optionsFlag1;
    public final long optionsLong2;
    public final boolean optionsFlag3;
    public final int[] optionsArray4;
    public final WorkSource optionsWorkSource;

    public DiscoveryOptions(boolean optionsFlag1, long optionsLong2, boolean optionsFlag3, int[] optionsArray4, WorkSource optionsWorkSource) {
        this.optionsFlag1 = optionsFlag1;
        this.optionsLong2 = optionsLong2;
        this.optionsFlag3 = optionsFlag3;
        this.optionsArray4 = optionsArray4;
        this.optionsWorkSource = optionsWorkSource;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryOptions)) {
            return false;
        }
        DiscoveryOptions other = (DiscoveryOptions) o;
        return this.optionsFlag1 == other.optionsFlag1 &&
                this.optionsLong2 == other.optionsLong2 &&
                this.optionsFlag3 == other.optionsFlag3 &&
                Arrays.equals(this.optionsArray4, other.optionsArray4) &&
                Objects.equals(this.optionsWorkSource, other.optionsWorkSource);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.optionsFlag1, this.optionsLong2, this.optionsFlag3, this.optionsArray4, this.optionsWorkSource});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.optionsFlag1);
        ParcelReader.writeLong(parcel, 2, this.optionsLong2);
        ParcelReader.writeBoolean(parcel, 3, this.optionsFlag3);
        ParcelReader.writeIntArray(parcel, 4, this.optionsArray4);
        ParcelReader.writeParcelable(parcel, 5, this.optionsWorkSource, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
