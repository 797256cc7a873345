// Stand-in for the Play services parcelable InternalTransportChallengeCompletedViewOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * View shown when the internal transport has completed the challenge.
 */
public final class InternalTransportChallengeCompletedViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(1);
    public final int transport;
    public final byte[] challenge;

    public InternalTransportChallengeCompletedViewOptions(int transport, byte[] challenge) {
        this.transport = transport;
        this.challenge = challenge;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.transport);
        ParcelReader.writeByteArray(parcel, 2, this.challenge, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
