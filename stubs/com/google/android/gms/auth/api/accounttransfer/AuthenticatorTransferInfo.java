// Stand-in for the Play services parcelable AuthenticatorTransferInfo (outside library, not rebuilt here).
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Set;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * What an authenticator sends in an account transfer; only the fields in presentFields were set.
 */
public final class AuthenticatorTransferInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
    /** Ids of the fields that were set; only these are written. */
    public final Set presentFields;
    public final int version;
    public final String accountType;
    public final int status;
    public final byte[] transferBytes;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public AuthenticatorTransferInfo(Set presentFields, int version, String accountType, int status, byte[] transferBytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.presentFields = presentFields;
        this.version = version;
        this.accountType = accountType;
        this.status = status;
        this.transferBytes = transferBytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.presentFields.contains(1)) {
            ParcelReader.writeInt(parcel, 1, this.version);
        }
        if (this.presentFields.contains(2)) {
            ParcelReader.writeString(parcel, 2, this.accountType, false);
        }
        if (this.presentFields.contains(3)) {
            ParcelReader.writeInt(parcel, 3, this.status);
        }
        if (this.presentFields.contains(4)) {
            ParcelReader.writeByteArray(parcel, 4, this.transferBytes, false);
        }
        if (this.presentFields.contains(5)) {
            ParcelReader.writeParcelable(parcel, 5, this.pendingIntent, flags, false);
        }
        if (this.presentFields.contains(6)) {
            ParcelReader.writeParcelable(parcel, 6, this.deviceMetaData, flags, false);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
