// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DiscoveryFilter (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence discovery filter, with its fields by id: filterActions (1), filterZones (2),
 * filterIdentities (3), filterField4 (4).
 */
public class DiscoveryFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(7);
    public final ArrayList<PresenceAction> filterActions;
    public final ArrayList<PresenceZone> filterZones;
    public final ArrayList<PresenceIdentity> filterIdentities;
    public final int filterField4;

    public DiscoveryFilter(ArrayList<PresenceAction> filterActions, ArrayList<PresenceZone> filterZones, ArrayList<PresenceIdentity> filterIdentities, int filterField4) {
        this.filterActions = filterActions;
        this.filterZones = filterZones;
        this.filterIdentities = filterIdentities;
        this.filterField4 = filterField4;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryFilter)) {
            return false;
        }
        DiscoveryFilter other = (DiscoveryFilter) o;
        return Objects.equals(this.filterActions, other.filterActions) &&
                Objects.equals(this.filterZones, other.filterZones) &&
                Objects.equals(this.filterIdentities, other.filterIdentities) &&
                this.filterField4 == other.filterField4;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.filterActions, this.filterZones, this.filterIdentities, this.filterField4});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, this.filterActions, false);
        ParcelReader.writeTypedList(parcel, 2, this.filterZones, false);
        ParcelReader.writeTypedList(parcel, 3, this.filterIdentities, false);
        ParcelReader.writeInt(parcel, 4, this.filterField4);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
