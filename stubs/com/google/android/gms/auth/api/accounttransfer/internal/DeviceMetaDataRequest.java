// Stand-in for the Play services parcelable DeviceMetaDataRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks for the device metadata of an account type.
 */
public final class DeviceMetaDataRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);
    public final String accountType;

    public DeviceMetaDataRequest(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.accountType, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
