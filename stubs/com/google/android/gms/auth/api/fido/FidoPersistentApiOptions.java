// Stand-in for the Play services parcelable FidoPersistentApiOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * Options of the persistent FIDO API; they carry no fields.
 */
public final class FidoPersistentApiOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);
    public final int unused;

    public FidoPersistentApiOptions(int unused) {
        this.unused = unused;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
