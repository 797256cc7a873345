// Stand-in for the Play services parcelable AuthzenBeginTxData (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Data that begins an authzen transaction: a version, a type and the encoded transaction.
 */
public final class AuthzenBeginTxData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(10);
    public final int version;
    public final int type;
    public final byte[] payload;

    public AuthzenBeginTxData(int version, int type, byte[] payload) {
        this.version = version;
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeInt(parcel, 2, this.type);
        ParcelReader.writeByteArray(parcel, 3, this.payload, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
