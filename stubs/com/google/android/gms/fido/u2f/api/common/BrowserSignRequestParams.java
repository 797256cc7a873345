// Stand-in for the Play services parcelable BrowserSignRequestParams (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;

/**
 * A U2F sign request made by a browser for an origin.
 */
public final class BrowserSignRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(17);
    public final SignRequestParams signRequestParams;
    public final Uri origin;

    public BrowserSignRequestParams(SignRequestParams signRequestParams, Uri origin) {
        this.signRequestParams = signRequestParams;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.signRequestParams, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.origin, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
