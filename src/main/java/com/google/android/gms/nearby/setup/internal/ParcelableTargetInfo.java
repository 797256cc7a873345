/*
 * Bundles a product id, an instance id and a text label that together describe a target, and
 * writes them into a Parcel in that order as fields 1 to 3. The nested ids are written through
 * their own Parcelable support, while equality and hashing delegate to each part.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.ParcelableTargetInfoCreator;

public final class ParcelableTargetInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTargetInfoCreator();
    public String label;
    public ParcelableInstanceId instanceId;
    public ParcelableProductId productId;

    private ParcelableTargetInfo() {}

    public ParcelableTargetInfo(ParcelableProductId productId, ParcelableInstanceId instanceId, String label) {
        this.productId = productId;
        this.instanceId = instanceId;
        this.label = label;
    }

    @Override
    public final int hashCode() {
        // Hashes the three parts by their own hashCode, so a ParcelableProductId contributes its
        // byte-content hash, and a null part contributes 0.
        return Arrays.hashCode(new Object[] {
            this.productId, this.instanceId, this.label
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof ParcelableTargetInfo) {
            ParcelableTargetInfo aParcelableTargetInfo = (ParcelableTargetInfo)object;
            return CommonUtils.equal(this.productId, aParcelableTargetInfo.productId) && CommonUtils.equal(this.instanceId, aParcelableTargetInfo.instanceId) && CommonUtils.equal(this.label, aParcelableTargetInfo.label);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelReader.beginObjectHeader(parcel);
        // The flags in i are passed down, so the nested ids are written under the same flags as
        // this object.
        ParcelReader.writeParcelable(parcel, 1, productId, i, false);
        ParcelReader.writeParcelable(parcel, 2, instanceId, i, false);
        ParcelReader.writeString(parcel, 3, label, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
