/*
 * Reports a package name and whether a device is managed, with a versionCode, all final and set in
 * the constructor. writeToParcel writes versionCode, the package name and the managed flag as
 * fields 1, 2 and 3.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class DeviceManagementInfoResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(9);
    public final boolean managed;
    public final String packageName;
    final int versionCode;

    /**
     * The constructor takes packageName before managed, the reverse of the field declarations; the
     * field numbers follow the constructor order.
     */
    public DeviceManagementInfoResponse(int versionCode, String packageName, boolean managed) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.managed = managed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.packageName, false);
        ParcelReader.writeBoolean(parcel, 3, this.managed);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
