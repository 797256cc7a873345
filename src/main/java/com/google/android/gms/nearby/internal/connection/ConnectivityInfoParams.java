/*
 * Wraps a single byte array for the parcel. The constructor keeps the given array reference,
 * equals and hashCode compare its content, and writeToParcel writes it as field 1 inside a header.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator;
import unnamed.ParcelReader;

/** Contains Nearby Connectivity params. */
public final class ConnectivityInfoParams extends AbstractSafeParcelable {
    /**
     * The creator is built from ParamsCreator with the argument 3.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(3);
    public byte[] data;

    public ConnectivityInfoParams(byte[] data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ConnectivityInfoParams) {
            ConnectivityInfoParams o = (ConnectivityInfoParams) other;
            return Arrays.equals(data, o.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 31 plus the array's content hash, so null data gives 31 and an empty array
        // gives 32. This keeps null and empty apart, as equals does.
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

    private ConnectivityInfoParams() {
    }
}
