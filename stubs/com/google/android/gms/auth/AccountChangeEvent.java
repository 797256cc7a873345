// Stand-in for the Play services parcelable AccountChangeEvent (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * One change to an account: its id, the account name, the kind of change, its index and the change data.
 */
public final class AccountChangeEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(7);
    public final int version;
    public final long id;
    public final String accountName;
    public final int changeType;
    public final int eventIndex;
    public final String changeData;

    public AccountChangeEvent(int version, long id, String accountName, int changeType, int eventIndex, String changeData) {
        this.version = version;
        this.id = id;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeLong(parcel, 2, this.id);
        ParcelReader.writeString(parcel, 3, this.accountName, false);
        ParcelReader.writeInt(parcel, 4, this.changeType);
        ParcelReader.writeInt(parcel, 5, this.eventIndex);
        ParcelReader.writeString(parcel, 6, this.changeData, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
