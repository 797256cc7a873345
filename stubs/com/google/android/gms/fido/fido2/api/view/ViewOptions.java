// Stand-in for the Play services parcelable ViewOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * Options of one FIDO transport view, named by its transport.
 */
public final class ViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(10);
    public final int transport;

    public ViewOptions(int transport) {
        this.transport = transport;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.transport);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
