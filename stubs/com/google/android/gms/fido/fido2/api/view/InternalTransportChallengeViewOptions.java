// Stand-in for the Play services parcelable InternalTransportChallengeViewOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * View shown while the internal transport answers a challenge.
 */
public final class InternalTransportChallengeViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(0);
    public final String transport;
    public final byte[] browserData;
    public final byte[] clientDataHash;

    public InternalTransportChallengeViewOptions(String transport, byte[] browserData, byte[] clientDataHash) {
        this.transport = transport;
        this.browserData = browserData;
        this.clientDataHash = clientDataHash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.transport, false);
        ParcelReader.writeByteArray(parcel, 2, this.browserData, false);
        ParcelReader.writeByteArray(parcel, 3, this.clientDataHash, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
