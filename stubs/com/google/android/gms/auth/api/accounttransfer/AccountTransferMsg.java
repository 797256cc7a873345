// Stand-in for the Play services parcelable AccountTransferMsg (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;
import java.util.Set;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Account transfer message; only the fields named in presentFields were set.
 */
public final class AccountTransferMsg extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);
    /** Ids of the fields that were set; only these are written. */
    public final Set presentFields;
    public final int version;
    public final List<AuthenticatorAnnotatedData> authenticatorData;
    public final int requestType;
    public final AccountTransferProgress progress;

    public AccountTransferMsg(Set presentFields, int version, List<AuthenticatorAnnotatedData> authenticatorData, int requestType, AccountTransferProgress progress) {
        this.presentFields = presentFields;
        this.version = version;
        this.authenticatorData = authenticatorData;
        this.requestType = requestType;
        this.progress = progress;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.presentFields.contains(1)) {
            ParcelReader.writeInt(parcel, 1, this.version);
        }
        if (this.presentFields.contains(2)) {
            ParcelReader.writeTypedList(parcel, 2, this.authenticatorData, false);
        }
        if (this.presentFields.contains(3)) {
            ParcelReader.writeInt(parcel, 3, this.requestType);
        }
        if (this.presentFields.contains(4)) {
            ParcelReader.writeParcelable(parcel, 4, this.progress, flags, false);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
