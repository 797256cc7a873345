/*
 * Holds a product identifier as a raw byte array and writes it into a Parcel as a single tagged
 * field; equality and hashing go by the array's contents, not its identity.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.ParcelableProductIdCreator;

public final class ParcelableProductId extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableProductIdCreator();
    /**
     * Held as passed in, without a copy, so changing the array afterwards changes what equals and
     * hashCode report.
     */
    public byte[] idBytes;

    private ParcelableProductId() {}

    public ParcelableProductId(byte[] idBytes) {
        this.idBytes = idBytes;
    }

    @Override
    public final int hashCode() {
        // Wraps the content hash once more: for bytes {1} the inner hash is 32 and the result is
        // 31 + 32 = 63, and a null array gives 31.
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(Arrays.hashCode(this.idBytes))
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof ParcelableProductId ) {
            ParcelableProductId parcelableProductId = (ParcelableProductId)object;
            return Arrays.equals(idBytes, parcelableProductId.idBytes);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, idBytes, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
