/*
 * Holds an instance identifier as raw bytes in a parcelable value. It compares and hashes by the
 * bytes' contents, and writes them as field 1.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelableInstanceIdCreator;
import unnamed.ParcelReader;

public final class ParcelableInstanceId extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableInstanceIdCreator();
    public byte[] instanceIdBytes;

    private ParcelableInstanceId() {
    }

    public ParcelableInstanceId(byte[] instanceIdBytes) {
        // The array is kept by reference, not copied. Later changes to it change equality and the
        // hash.
        this.instanceIdBytes = instanceIdBytes;
    }

    @Override
    public final int hashCode() {
        // Wraps the content hash in a one-element array. For bytes {1} that is 31*1+32 = 63, and
        // for null bytes 31.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.instanceIdBytes)});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof ParcelableInstanceId) {
            ParcelableInstanceId other = (ParcelableInstanceId) o;
            // Compares contents, so separately built arrays with the same bytes are equal. Two
            // null arrays are equal as well.
            return Arrays.equals(this.instanceIdBytes, other.instanceIdBytes);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeByteArray(dest, 1, this.instanceIdBytes, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
