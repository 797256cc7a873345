// Stand-in for the Play services parcelable AuthenticatorAnnotatedData (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Set;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Transfer data of one authenticator with the account type, package and id it belongs to; only the fields in presentFields were set.
 */
public final class AuthenticatorAnnotatedData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
    /** Ids of the fields that were set; only these are written. */
    public final Set presentFields;
    public final int version;
    public final AuthenticatorTransferInfo info;
    public final String accountType;
    public final String packageName;
    public final String id;

    public AuthenticatorAnnotatedData(Set presentFields, int version, AuthenticatorTransferInfo info, String accountType, String packageName, String id) {
        this.presentFields = presentFields;
        this.version = version;
        this.info = info;
        this.accountType = accountType;
        this.packageName = packageName;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.presentFields.contains(1)) {
            ParcelReader.writeInt(parcel, 1, this.version);
        }
        if (this.presentFields.contains(2)) {
            ParcelReader.writeParcelable(parcel, 2, this.info, flags, false);
        }
        if (this.presentFields.contains(3)) {
            ParcelReader.writeString(parcel, 3, this.accountType, false);
        }
        if (this.presentFields.contains(4)) {
            ParcelReader.writeString(parcel, 4, this.packageName, false);
        }
        if (this.presentFields.contains(5)) {
            ParcelReader.writeString(parcel, 5, this.id, false);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
