// Stand-in for the Play services parcelable AccountTransferProgress (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Progress of an account transfer: the account names in each state.
 */
public final class AccountTransferProgress extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);
    public final int version;
    public final List<String> registeredAccountTypes;
    public final List<String> inProgressList;
    public final List<String> successList;
    public final List<String> failedList;
    public final List<String> escrowedList;

    public AccountTransferProgress(int version, List<String> registeredAccountTypes, List<String> inProgressList, List<String> successList, List<String> failedList, List<String> escrowedList) {
        this.version = version;
        this.registeredAccountTypes = registeredAccountTypes;
        this.inProgressList = inProgressList;
        this.successList = successList;
        this.failedList = failedList;
        this.escrowedList = escrowedList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeStringList(parcel, 2, this.registeredAccountTypes, false);
        ParcelReader.writeStringList(parcel, 3, this.inProgressList, false);
        ParcelReader.writeStringList(parcel, 4, this.successList, false);
        ParcelReader.writeStringList(parcel, 5, this.failedList, false);
        ParcelReader.writeStringList(parcel, 6, this.escrowedList, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
