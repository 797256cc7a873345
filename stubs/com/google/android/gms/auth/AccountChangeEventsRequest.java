// Stand-in for the Play services parcelable AccountChangeEventsRequest (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Asks for the change events of an account since an event index.
 */
public final class AccountChangeEventsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(8);
    public final int version;
    public final int eventIndex;
    public final String accountName;
    public final Account account;

    public AccountChangeEventsRequest(int version, int eventIndex, String accountName, Account account) {
        this.version = version;
        this.eventIndex = eventIndex;
        this.accountName = accountName;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeInt(parcel, 2, this.eventIndex);
        ParcelReader.writeString(parcel, 3, this.accountName, false);
        ParcelReader.writeParcelable(parcel, 4, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
