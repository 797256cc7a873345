// Stand-in for the Play services parcelable AccountChangeEventsResponse (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * The change events returned for an account.
 */
public final class AccountChangeEventsResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(9);
    public final int version;
    public final List<AccountChangeEvent> events;

    public AccountChangeEventsResponse(int version, List<AccountChangeEvent> events) {
        this.version = version;
        this.events = events;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeTypedList(parcel, 2, this.events, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
