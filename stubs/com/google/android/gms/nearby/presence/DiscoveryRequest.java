// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DiscoveryRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.log.NearbyPresenceDiscoveryRequestAttribution;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence discovery request, with its fields by id: requestFlag1 (1), requestLong2 (2),
 * requestFlag3 (3), requestArray4 (4), discoveryFilter (5), attribution (6), requestLong7 (7),
 * requestWorkSource (8).
 */
public class DiscoveryRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(9);
    public final boolean requestFlag1;
    public final long requestLong2;
    public final boolean requestFlag3;
    public final int[] requestArray4;
    public final DiscoveryFilter discoveryFilter;
    public final NearbyPresenceDiscoveryRequestAttribution attribution;
    public final long requestLong7;
    public final WorkSource requestWorkSource;

    public DiscoveryRequest(boolean requestFlag1, long requestLong2, boolean requestFlag3, int[] requestArray4, DiscoveryFilter discoveryFilter, NearbyPresenceDiscoveryRequestAttribution attribution, long requestLong7, WorkSource requestWorkSource) {
        this.requestFlag1 = requestFlag1;
        this.requestLong2 = requestLong2;
        this.requestFlag3 = requestFlag3;
        this.requestArray4 = requestArray4;
        this.discoveryFilter = discoveryFilter;
        this.attribution = attribution;
        this.requestLong7 = requestLong7;
        this.requestWorkSource = requestWorkSource;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryRequest)) {
            return false;
        }
        DiscoveryRequest other = (DiscoveryRequest) o;
        return this.requestFlag1 == other.requestFlag1 &&
                this.requestLong2 == other.requestLong2 &&
                this.requestFlag3 == other.requestFlag3 &&
                Arrays.equals(this.requestArray4, other.requestArray4) &&
                Objects.equals(this.discoveryFilter, other.discoveryFilter) &&
                Objects.equals(this.attribution, other.attribution) &&
                this.requestLong7 == other.requestLong7 &&
                Objects.equals(this.requestWorkSource, other.requestWorkSource);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.requestFlag1, this.requestLong2, this.requestFlag3, this.requestArray4, this.discoveryFilter, this.attribution, this.requestLong7, this.requestWorkSource});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.requestFlag1);
        ParcelReader.writeLong(parcel, 2, this.requestLong2);
        ParcelReader.writeBoolean(parcel, 3, this.requestFlag3);
        ParcelReader.writeIntArray(parcel, 4, this.requestArray4);
        ParcelReader.writeParcelable(parcel, 5, this.discoveryFilter, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.attribution, flags, false);
        ParcelReader.writeLong(parcel, 7, this.requestLong7);
        ParcelReader.writeParcelable(parcel, 8, this.requestWorkSource, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
