// Stand-in for the Play services parcelable BrowserRegisterRequestParams (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * A U2F register request made by a browser for an origin.
 */
public final class BrowserRegisterRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(16);
    public final RegisterRequestParams registerRequestParams;
    public final Uri origin;

    public BrowserRegisterRequestParams(RegisterRequestParams registerRequestParams, Uri origin) {
        this.registerRequestParams = registerRequestParams;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.registerRequestParams, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.origin, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
