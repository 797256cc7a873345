/*
 * Wraps a single byte array for parcelling, with equality and hashing based on the array's
 * contents rather than its identity.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class EndpointIdRotationResultParams extends AbstractSafeParcelable {
    /**
     * The creator is built with 6, and each sibling class here that uses ParamsCreator passes a
     * different number, from 7 to 12.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(6);
    public byte[] rotationData;

    public EndpointIdRotationResultParams(byte[] rotationData) {
        this.rotationData = rotationData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EndpointIdRotationResultParams)) {
                return false;
            }
            if (!Arrays.equals(this.rotationData, ((EndpointIdRotationResultParams) obj).rotationData)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Putting the content hash in a one-element array yields 31 plus that hash. A null
        // rotationData has content hash 0, so the result is 31.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.rotationData))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.rotationData, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * The no-argument constructor leaves rotationData null, and writeToParcel then writes that
     * null under id 1.
     */
    private EndpointIdRotationResultParams() {
    }
}
