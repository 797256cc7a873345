// Stand-in for the Play services parcelable SourceStartDirectTransferOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.sourcedevice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * How the source device starts a passkey direct transfer.
 */
public final class SourceStartDirectTransferOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(12);
    public final int callerType;
    public final boolean skipConfirmation;
    public final List<Account> accounts;
    public final boolean includeAllAccounts;
    public final String sessionId;

    public SourceStartDirectTransferOptions(int callerType, boolean skipConfirmation, List<Account> accounts, boolean includeAllAccounts, String sessionId) {
        this.callerType = callerType;
        this.skipConfirmation = skipConfirmation;
        this.accounts = accounts;
        this.includeAllAccounts = includeAllAccounts;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.callerType);
        ParcelReader.writeBoolean(parcel, 2, this.skipConfirmation);
        ParcelReader.writeTypedList(parcel, 3, this.accounts, false);
        ParcelReader.writeBoolean(parcel, 4, this.includeAllAccounts);
        ParcelReader.writeString(parcel, 5, this.sessionId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
