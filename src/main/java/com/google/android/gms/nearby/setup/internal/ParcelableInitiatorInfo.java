/*
 * Carries the initiator's name string as a parcelable value. The name alone decides equality and
 * hashing, and it is written as field 1.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelableInitiatorInfoCreator;
import unnamed.ParcelReader;

public final class ParcelableInitiatorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableInitiatorInfoCreator();
    public String name;

    private ParcelableInitiatorInfo() {
    }

    public ParcelableInitiatorInfo(String name) {
        this.name = name;
    }

    @Override
    public final int hashCode() {
        // For a null name the hash is 31. Otherwise it is 31 plus the String hash of the name.
        return Arrays.hashCode(new Object[]{this.name});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof ParcelableInitiatorInfo) {
            ParcelableInitiatorInfo other = (ParcelableInitiatorInfo) o;
            // Two instances are equal when their names are equal.
            return CommonUtils.equal(this.name, other.name);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // The name is written as a string field with id 1.
        ParcelReader.writeString(dest, 1, this.name, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
