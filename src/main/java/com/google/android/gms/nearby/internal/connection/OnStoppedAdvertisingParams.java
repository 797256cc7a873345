/*
 * Reports that advertising stopped, as a parcelable value holding only an int status that is
 * compared, hashed and written at id 1.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

public final class OnStoppedAdvertisingParams extends AbstractSafeParcelable {
    /**
     * Read back through MultiParcelableCreator, which has to expect the single int at id 1.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(3);
    public int status;

    public OnStoppedAdvertisingParams(int status) {
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnStoppedAdvertisingParams) {
            // Equality is decided by status alone.
            return CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(((OnStoppedAdvertisingParams) obj).status));
        }
        return false;
    }

    public final int hashCode() {
        // Arrays.hashCode of one boxed int is 31 + status, so status 0 hashes to 31.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.status)});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 1, this.status);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * status is left at 0.
     */
    private OnStoppedAdvertisingParams() {
    }
}
