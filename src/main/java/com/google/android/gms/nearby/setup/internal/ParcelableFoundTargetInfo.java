/*
 * Wraps one target info value as the payload of a found-target notice. The wrapped value alone
 * decides equality and hashing, and it is parceled as field 1.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelableFoundTargetInfoCreator;
import unnamed.ParcelReader;

public final class ParcelableFoundTargetInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableFoundTargetInfoCreator();
    public ParcelableTargetInfo targetInfo;

    private ParcelableFoundTargetInfo() {
    }

    public ParcelableFoundTargetInfo(ParcelableTargetInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    @Override
    public final int hashCode() {
        // The hash depends on the wrapped target info alone. A null targetInfo gives 31.
        return Arrays.hashCode(new Object[]{this.targetInfo});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof ParcelableFoundTargetInfo) {
            ParcelableFoundTargetInfo other = (ParcelableFoundTargetInfo) o;
            // Equality is delegated entirely to the wrapped target info.
            return CommonUtils.equal(this.targetInfo, other.targetInfo);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // The nested target info is written inside this object's header under id 1.
        ParcelReader.writeParcelable(dest, 1, this.targetInfo, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
