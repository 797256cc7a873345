// Stand-in for the Play services parcelable TargetDirectTransferResult (outside library, not rebuilt here).
package com.google.android.gms.fido.targetdevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.List;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * Outcome of a passkey direct transfer on the target device, with the received credentials.
 */
public final class TargetDirectTransferResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(13);
    public final Status status;
    public final List<PublicKeyCredential> credentials;

    public TargetDirectTransferResult(Status status, List<PublicKeyCredential> credentials) {
        this.status = status;
        this.credentials = credentials;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.status, flags, false);
        ParcelReader.writeTypedList(parcel, 2, this.credentials, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
