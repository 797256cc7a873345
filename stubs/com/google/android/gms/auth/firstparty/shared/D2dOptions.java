// Stand-in for the Play services parcelable D2dOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Device-to-device setup options.
 */
public final class D2dOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(19);
    public final boolean firstBind;
    public final boolean needNewDelegation;
    public final boolean reset;
    public final boolean hasDeviceId;
    public final int maxTrustedDeviceAgeMs;
    public final Bundle extras;
    public final boolean requestSource;

    public D2dOptions(boolean firstBind, boolean needNewDelegation, boolean reset, boolean hasDeviceId, int maxTrustedDeviceAgeMs, Bundle extras, boolean requestSource) {
        this.firstBind = firstBind;
        this.needNewDelegation = needNewDelegation;
        this.reset = reset;
        this.hasDeviceId = hasDeviceId;
        this.maxTrustedDeviceAgeMs = maxTrustedDeviceAgeMs;
        this.extras = extras;
        this.requestSource = requestSource;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.firstBind);
        ParcelReader.writeBoolean(parcel, 2, this.needNewDelegation);
        ParcelReader.writeBoolean(parcel, 3, this.reset);
        ParcelReader.writeBoolean(parcel, 4, this.hasDeviceId);
        ParcelReader.writeInt(parcel, 5, this.maxTrustedDeviceAgeMs);
        ParcelReader.writeBundle(parcel, 6, this.extras);
        ParcelReader.writeBoolean(parcel, 7, this.requestSource);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
