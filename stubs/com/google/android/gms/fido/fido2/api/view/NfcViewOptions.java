// Stand-in for the Play services parcelable NfcViewOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * View of the NFC transport: whether the device has NFC and whether it is on.
 */
public final class NfcViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(7);
    public final boolean hasNfc;
    public final boolean nfcEnabled;

    public NfcViewOptions(boolean hasNfc, boolean nfcEnabled) {
        this.hasNfc = hasNfc;
        this.nfcEnabled = nfcEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 2, this.hasNfc);
        ParcelReader.writeBoolean(parcel, 3, this.nfcEnabled);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
