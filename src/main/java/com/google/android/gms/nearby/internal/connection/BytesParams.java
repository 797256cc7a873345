/*
 * Carries one byte array across a parcel boundary. The public constructor keeps the caller's array
 * reference as is. Equality and hashing go by the array's content, and writeToParcel emits the
 * array as field 1 between a header start and finish.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator;
import unnamed.ParcelReader;

/** Class containing Nearby bytes params. */
public final class BytesParams extends AbstractSafeParcelable {
    /**
     * Android finds the creator by the static name CREATOR; this one is built from ParamsCreator
     * with the argument 1.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(1);
    public byte[] data;

    public BytesParams(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof BytesParams) {
            BytesParams o = (BytesParams) other;
            return Arrays.equals(data, o.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Wrapping the array hash in a one-element Object array gives 31 plus that hash. A null
        // array hashes to 0, giving 31, and an empty array hashes to 1, giving 32. This matches
        // equals, which also tells null apart from empty.
        return Arrays.hashCode(new Object[]{
            Arrays.hashCode(data)
        });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int flagValue = ParcelReader.beginHeader(out);
        ParcelReader.writeByteArray(out, 1, data, false);
        ParcelReader.finishHeader(out, flagValue);
    }

    /**
     * Leaves data null, and only code inside this class can call it.
     */
    private BytesParams() {
    }
}
