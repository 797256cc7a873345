// Stand-in for the Play services parcelable FACLConfig (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * FACL consent settings of a token request.
 */
public final class FACLConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(20);
    public final int version;
    public final boolean isAllCirclesVisible;
    public final String visibleEdges;
    public final boolean isAllContactsVisible;
    public final boolean showCircles;
    public final boolean showContacts;
    public final boolean hasShowCircles;

    public FACLConfig(int version, boolean isAllCirclesVisible, String visibleEdges, boolean isAllContactsVisible, boolean showCircles, boolean showContacts, boolean hasShowCircles) {
        this.version = version;
        this.isAllCirclesVisible = isAllCirclesVisible;
        this.visibleEdges = visibleEdges;
        this.isAllContactsVisible = isAllContactsVisible;
        this.showCircles = showCircles;
        this.showContacts = showContacts;
        this.hasShowCircles = hasShowCircles;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeBoolean(parcel, 2, this.isAllCirclesVisible);
        ParcelReader.writeString(parcel, 3, this.visibleEdges, false);
        ParcelReader.writeBoolean(parcel, 4, this.isAllContactsVisible);
        ParcelReader.writeBoolean(parcel, 5, this.showCircles);
        ParcelReader.writeBoolean(parcel, 6, this.showContacts);
        ParcelReader.writeBoolean(parcel, 7, this.hasShowCircles);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
