// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DiscoveryType (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence discovery type, with its fields by id: discoveryTypeValue (1).
 */
public class DiscoveryType extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(10);
    public final int discoveryTypeValue;

    public DiscoveryType(int discoveryTypeValue) {
        this.discoveryTypeValue = discoveryTypeValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryType)) {
            return false;
        }
        DiscoveryType other = (DiscoveryType) o;
        return this.discoveryTypeValue == other.discoveryTypeValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.discoveryTypeValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.discoveryTypeValue);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
