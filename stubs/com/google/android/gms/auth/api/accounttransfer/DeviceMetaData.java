// Stand-in for the Play services parcelable DeviceMetaData (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Facts about the device taking part in an account transfer.
 */
public final class DeviceMetaData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);
    public final int version;
    public final boolean lockScreenSolved;
    public final long minAgeOfLockScreen;
    public final boolean challengeAllowed;

    public DeviceMetaData(int version, boolean lockScreenSolved, long minAgeOfLockScreen, boolean challengeAllowed) {
        this.version = version;
        this.lockScreenSolved = lockScreenSolved;
        this.minAgeOfLockScreen = minAgeOfLockScreen;
        this.challengeAllowed = challengeAllowed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeBoolean(parcel, 2, this.lockScreenSolved);
        ParcelReader.writeLong(parcel, 3, this.minAgeOfLockScreen);
        ParcelReader.writeBoolean(parcel, 4, this.challengeAllowed);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
