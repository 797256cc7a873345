/*
 * Holds the two byte arrays of a key-based pairing key as a parcelable value. Equality and hashing
 * go by array contents rather than array identity. writeToParcel writes the arrays as fields 1 and
 * 2.
 */
package com.google.android.gms.nearby.setup.fastpair.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelableKeyBasedPairingKeyCreator;
import unnamed.ParcelReader;

public final class ParcelableKeyBasedPairingKey extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableKeyBasedPairingKeyCreator();
    public byte[] primaryBytes;
    public byte[] secondaryBytes;

    public ParcelableKeyBasedPairingKey() {
    }

    public ParcelableKeyBasedPairingKey(byte[] primaryBytes, byte[] secondaryBytes) {
        // The arrays are stored as given, not copied. A caller that later changes them changes
        // this key's equality and hash.
        this.primaryBytes = primaryBytes;
        this.secondaryBytes = secondaryBytes;
    }

    @Override
    public final int hashCode() {
        // Hashes the contents of each array. For primaryBytes {1} and a null secondaryBytes, the
        // inner hashes are 32 and 0, giving (31*1+32)*31+0 = 1953.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.primaryBytes), Arrays.hashCode(this.secondaryBytes)});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof ParcelableKeyBasedPairingKey) {
            ParcelableKeyBasedPairingKey other = (ParcelableKeyBasedPairingKey) o;
            // Arrays.equals treats two null arrays as equal. Two keys built with the no-argument
            // constructor are therefore equal, and both hash to 961.
            return Arrays.equals(this.primaryBytes, other.primaryBytes) && Arrays.equals(this.secondaryBytes, other.secondaryBytes);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeByteArray(dest, 1, this.primaryBytes, false);
        ParcelReader.writeByteArray(dest, 2, this.secondaryBytes, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
