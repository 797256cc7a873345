// Stand-in for the Play services parcelable NfcRemoveKeyViewOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * View asking to remove the NFC key; it carries no fields.
 */
public final class NfcRemoveKeyViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(6);
    public final int unused;

    public NfcRemoveKeyViewOptions(int unused) {
        this.unused = unused;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
