// Stand-in for the Play services parcelable SourceDirectTransferResult (outside library, not rebuilt here).
package com.google.android.gms.fido.sourcedevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * Outcome of a passkey direct transfer on the source device.
 */
public final class SourceDirectTransferResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(11);
    public final Status status;
    public final int transferredCount;

    public SourceDirectTransferResult(Status status, int transferredCount) {
        this.status = status;
        this.transferredCount = transferredCount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.status, flags, false);
        ParcelReader.writeInt(parcel, 2, this.transferredCount);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
