/*
 * Wraps one long flow identifier as a parcelable and uses it alone for equality, hashing, the text
 * form and a single parcel field.
 */
package com.google.android.gms.nearby.connection.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class AnalyticOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(16);

    public final long flowId;

    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false.
        if(o instanceof AnalyticOptions) {
            AnalyticOptions options = (AnalyticOptions)o;
            return this.flowId == options.flowId;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so a flowId of 5 hashes to 5 and
        // the array hash is 31 + 5 = 36.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.flowId)});
    }

    @Override
    public final String toString() {
        long id = this.flowId;
        return "AnalyticOptions[flowId=" + id + "]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.flowId);
        ParcelReader.finishObjectHeader(parcel, header);
    }

    public AnalyticOptions(long flowId) {
        this.flowId = flowId;
    }
}
