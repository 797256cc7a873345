/*
 * Holds an attribution record of three byte arrays, a counter and a millisecond timestamp, and
 * writes it into a Parcel field by field. Equality and hashing look at array contents rather than
 * array identity, so two instances built from separate but identical arrays are equal and hash
 * alike.
 */
package com.google.android.gms.nearby.presence.log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public final class DtdiAttribution extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(9);
    public byte[] fingerprint;
    public byte[] salt;
    public byte[] tag;
    public int counter;
    public long timestampMillis;

    public DtdiAttribution(byte[] fingerprint, byte[] salt, byte[] tag, int counter, long timestampMillis) {
        this.fingerprint = fingerprint;
        this.salt = salt;
        this.tag = tag;
        this.counter = counter;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DtdiAttribution) {
            DtdiAttribution DtdiAttribution = (DtdiAttribution) o;
            // Arrays.equals treats two null arrays as equal and a null array against a non-null
            // one as unequal.
            if (Arrays.equals(fingerprint, DtdiAttribution.fingerprint) && Arrays.equals(salt, DtdiAttribution.salt) && Arrays.equals(tag, DtdiAttribution.tag) && CommonUtils.equal(counter, DtdiAttribution.counter) && CommonUtils.equal(timestampMillis, DtdiAttribution.timestampMillis)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each array is first reduced to its content hash, matching the content comparison in
        // equals; Arrays.hashCode turns a null array into 0.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(fingerprint)), Integer.valueOf(Arrays.hashCode(salt)), Integer.valueOf(Arrays.hashCode(tag)), Integer.valueOf(counter), Long.valueOf(timestampMillis)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is what finishHeader later closes, so every field write must
        // fall between these two calls.
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, fingerprint, false);
        ParcelReader.writeByteArray(parcel, 2, salt, false);
        ParcelReader.writeByteArray(parcel, 3, this.tag, false);
        ParcelReader.writeInt(parcel, 4, counter);
        ParcelReader.writeLong(parcel, 5, timestampMillis);
        ParcelReader.finishHeader(parcel, start);
    }

    private DtdiAttribution() {
    }
}
