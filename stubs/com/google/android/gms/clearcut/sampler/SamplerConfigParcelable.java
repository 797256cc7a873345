// Stand-in for Clearcut's SamplerConfigParcelable (outside library, not rebuilt here).
package com.google.android.gms.clearcut.sampler;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Sampling configuration of the Clearcut logger. */
public final class SamplerConfigParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(0);

    public final int version;
    public final double samplingRate;
    public final int sampleSize;
    public final int modulus;
    public final String key;

    public SamplerConfigParcelable(int version, double samplingRate, int sampleSize, int modulus, String key) {
        this.version = version;
        this.samplingRate = samplingRate;
        this.sampleSize = sampleSize;
        this.modulus = modulus;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SamplerConfigParcelable)) {
            return false;
        }
        SamplerConfigParcelable other = (SamplerConfigParcelable) obj;
        return version == other.version
                && samplingRate == other.samplingRate
                && sampleSize == other.sampleSize
                && modulus == other.modulus
                && Objects.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, samplingRate, sampleSize, modulus, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeDouble(parcel, 2, samplingRate);
        ParcelReader.writeInt(parcel, 3, sampleSize);
        ParcelReader.writeInt(parcel, 4, modulus);
        ParcelReader.writeString(parcel, 5, key, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
