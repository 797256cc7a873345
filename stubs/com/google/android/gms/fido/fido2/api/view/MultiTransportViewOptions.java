// Stand-in for the Play services parcelable MultiTransportViewOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * View that offers several transports, each with its own view options.
 */
public final class MultiTransportViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(3);
    public final int transport;
    public final List<ViewOptions> transportViewOptions;

    public MultiTransportViewOptions(int transport, List<ViewOptions> transportViewOptions) {
        this.transport = transport;
        this.transportViewOptions = transportViewOptions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.transport);
        if (this.transportViewOptions != null) {
            int listStart = ParcelReader.beginVariableData(parcel, 2);
            parcel.writeList(this.transportViewOptions);
            ParcelReader.finishHeader(parcel, listStart);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
