// Stand-in for the Play services parcelable ApplicationInformation (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Information about the calling application: domain, app id and origin.
 */
public final class ApplicationInformation extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(16);
    public final int version;
    public final String domain;
    public final String appId;
    public final boolean trusted;
    public final boolean hasHeader;
    public final String origin;

    public ApplicationInformation(int version, String domain, String appId, boolean trusted, boolean hasHeader, String origin) {
        this.version = version;
        this.domain = domain;
        this.appId = appId;
        this.trusted = trusted;
        this.hasHeader = hasHeader;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.domain, false);
        ParcelReader.writeString(parcel, 3, this.appId, false);
        ParcelReader.writeBoolean(parcel, 4, this.trusted);
        ParcelReader.writeBoolean(parcel, 5, this.hasHeader);
        ParcelReader.writeString(parcel, 6, this.origin, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
