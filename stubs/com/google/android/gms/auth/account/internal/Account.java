// Stand-in for the Play services parcelable Account (outside library, not rebuilt here).
package com.google.android.gms.auth.account.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * A Play services account record: a version, the account name, its type and an obfuscated id.
 */
public final class Account extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(2);
    public final int version;
    public final String name;
    public final String type;
    public final String obfuscatedId;

    public Account(int version, String name, String type, String obfuscatedId) {
        this.version = version;
        this.name = name;
        this.type = type;
        this.obfuscatedId = obfuscatedId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.name, false);
        ParcelReader.writeString(parcel, 2, this.type, false);
        ParcelReader.writeString(parcel, 3, this.obfuscatedId, false);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
