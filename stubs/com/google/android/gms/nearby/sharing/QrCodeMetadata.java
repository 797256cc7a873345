// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.QrCodeMetadata (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share QR code metadata, with its fields by id: bytes (1), intField2 (2), intField3 (3).
 */
public class QrCodeMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(2);
    public final byte[] bytes;
    public final int intField2;
    public final int intField3;

    public QrCodeMetadata(byte[] bytes, int intField2, int intField3) {
        this.bytes = bytes;
        this.intField2 = intField2;
        this.intField3 = intField3;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QrCodeMetadata)) {
            return false;
        }
        QrCodeMetadata other = (QrCodeMetadata) o;
        return Arrays.equals(this.bytes, other.bytes) &&
                this.intField2 == other.intField2 &&
                this.intField3 == other.intField3;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.bytes, this.intField2, this.intField3});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.bytes, false);
        ParcelReader.writeInt(parcel, 2, this.intField2);
        ParcelReader.writeInt(parcel, 3, this.intField3);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
