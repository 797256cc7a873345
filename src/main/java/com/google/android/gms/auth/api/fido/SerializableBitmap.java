/*
 * Carries a bitmap's width, height, Bitmap.Config and pixel bytes in parcelable form, with the
 * bytes held in a ByteString built by copyFrom. equals and hashCode use all four fields, and
 * writeToParcel writes them under ids 2 to 5, with the config written as text.
 */
package com.google.android.gms.auth.api.fido;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ByteString;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

public class SerializableBitmap extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);
    public final ByteString bitmapBytes;
    public final Bitmap.Config config;
    public final int height;
    public final int width;

    public SerializableBitmap(int i, int i2, Bitmap.Config config2, byte[] bArr) {
        this.width = i;
        this.height = i2;
        this.config = config2;
        this.bitmapBytes = ByteString.copyFrom(bArr);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof SerializableBitmap)) {
            return false;
        }
        SerializableBitmap serializableBitmap = (SerializableBitmap) obj;
        // All four fields take part; the two int dimensions are boxed for CommonUtils.equal.
        if (CommonUtils.equal(this.height, serializableBitmap.height) && CommonUtils.equal(this.width, serializableBitmap.width) && CommonUtils.equal(this.config, serializableBitmap.config) && CommonUtils.equal(this.bitmapBytes, serializableBitmap.bitmapBytes)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.height), Integer.valueOf(this.width), this.config, this.bitmapBytes});
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Width goes under id 2 and height under id 3; the reading side must use the same pairing,
        // or the dimensions swap.
        int i2 = this.width;
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeInt(parcel, 2, i2);
        ParcelReader.writeInt(parcel, 3, this.height);
        // Bitmap.Config is an enum, so toString gives the constant's name. Because toString is
        // called on it, config must be non-null by the time this runs.
        ParcelReader.writeString(parcel, 4, this.config.toString(), false);
        ParcelReader.writeByteArray(parcel, 5, this.bitmapBytes.toByteArray(), false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
