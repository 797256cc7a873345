// Stand-in for the Play services parcelable DeviceAuthInfo (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Set;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Whether the device was authenticated and when; only the fields in presentFields were set.
 */
public final class DeviceAuthInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);
    /** Ids of the fields that were set; only these are written. */
    public final Set presentFields;
    public final int version;
    public final boolean authenticated;
    public final long authTimeMillis;

    public DeviceAuthInfo(Set presentFields, int version, boolean authenticated, long authTimeMillis) {
        this.presentFields = presentFields;
        this.version = version;
        this.authenticated = authenticated;
        this.authTimeMillis = authTimeMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.presentFields.contains(1)) {
            ParcelReader.writeInt(parcel, 1, this.version);
        }
        if (this.presentFields.contains(2)) {
            ParcelReader.writeBoolean(parcel, 2, this.authenticated);
        }
        if (this.presentFields.contains(3)) {
            ParcelReader.writeLong(parcel, 3, this.authTimeMillis);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
