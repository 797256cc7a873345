// Stand-in for the Play services parcelable KeyMetadata (outside library, not rebuilt here).
package com.google.android.gms.fido.credentialstore;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/**
 * Metadata of a stored passkey: its id, names, whether it syncs and the account picture.
 */
public final class KeyMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(12);
    public final byte[] credentialId;
    public final String userName;
    public final String userDisplayName;
    public final boolean synced;
    public final Bitmap accountImage;

    public KeyMetadata(byte[] credentialId, String userName, String userDisplayName, boolean synced, Bitmap accountImage) {
        this.credentialId = credentialId;
        this.userName = userName;
        this.userDisplayName = userDisplayName;
        this.synced = synced;
        this.accountImage = accountImage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.credentialId, false);
        ParcelReader.writeString(parcel, 2, this.userName, false);
        ParcelReader.writeString(parcel, 3, this.userDisplayName, false);
        ParcelReader.writeBoolean(parcel, 4, this.synced);
        ParcelReader.writeParcelable(parcel, 5, this.accountImage, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
