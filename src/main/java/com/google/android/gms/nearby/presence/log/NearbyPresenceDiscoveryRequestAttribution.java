/*
 * Wraps a single DtdiAttribution so it can travel as the one nested field of a parcelable request
 * attribution; equality, hashing and writing all delegate to that wrapped value.
 */
package com.google.android.gms.nearby.presence.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public final class NearbyPresenceDiscoveryRequestAttribution extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(10);
    public DtdiAttribution dtdiAttribution;

    public NearbyPresenceDiscoveryRequestAttribution(DtdiAttribution dtdiAttribution) {
        this.dtdiAttribution = dtdiAttribution;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NearbyPresenceDiscoveryRequestAttribution) {
            NearbyPresenceDiscoveryRequestAttribution NearbyPresenceDiscoveryRequestAttribution = (NearbyPresenceDiscoveryRequestAttribution) o;
            return CommonUtils.equal(dtdiAttribution, NearbyPresenceDiscoveryRequestAttribution.dtdiAttribution);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null wrapped value hashes as 31, since Arrays.hashCode counts a null element as 0 on
        // top of its starting value of 1.
        return Arrays.hashCode(new Object[]{dtdiAttribution});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelReader.beginObjectHeader(parcel);
        // The caller's flags pass through unchanged to the nested write, and the inner object is
        // written between this object's header start and finish.
        ParcelReader.writeParcelable(parcel, 1, dtdiAttribution, i, false);
        ParcelReader.finishHeader(parcel, start);
    }

    private NearbyPresenceDiscoveryRequestAttribution() {
    }
}
