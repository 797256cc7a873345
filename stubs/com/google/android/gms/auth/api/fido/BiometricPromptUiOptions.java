// Stand-in for the Play services FIDO BiometricPromptUiOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.nio.ByteBuffer;
import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * Texts and image of the biometric prompt shown during a FIDO operation.
 */
public final class BiometricPromptUiOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(4);
    public final String negativeButtonText;
    public final String title;
    public final String subtitle;
    public final Bitmap logo;
    public final String description;

    public BiometricPromptUiOptions(String negativeButtonText, String title, String subtitle, Bitmap logo, String description) {
        this.negativeButtonText = negativeButtonText;
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BiometricPromptUiOptions)) {
            return false;
        }
        BiometricPromptUiOptions other = (BiometricPromptUiOptions) obj;
        return CommonUtils.equal(this.negativeButtonText, other.negativeButtonText)
                && CommonUtils.equal(this.title, other.title)
                && CommonUtils.equal(this.subtitle, other.subtitle)
                && CommonUtils.equal(this.logo, other.logo)
                && CommonUtils.equal(this.description, other.description);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.negativeButtonText, this.title, this.subtitle, this.logo, this.description});
    }

    /**
     * The logo travels as a SerializableBitmap holding its size, config and raw pixels.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.negativeButtonText, false);
        ParcelReader.writeString(parcel, 3, this.title, false);
        ParcelReader.writeString(parcel, 4, this.subtitle, false);
        if (this.logo != null) {
            ByteBuffer pixels = ByteBuffer.allocate(this.logo.getByteCount());
            this.logo.copyPixelsToBuffer(pixels);
            SerializableBitmap serialized = new SerializableBitmap(this.logo.getWidth(), this.logo.getHeight(), this.logo.getConfig(), pixels.array());
            ParcelReader.writeParcelable(parcel, 5, serialized, flags, false);
        }
        ParcelReader.writeString(parcel, 6, this.description, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
