/*
 * Bundles a ShareTarget, its TransferMetadata and a ParcelByteArray into one
 * AbstractSafeParcelable message for a transfer update. The constructor sets the three public
 * fields together, equals compares them together and hashCode hashes them together, so adding or
 * removing a field means touching all three places plus writeToParcel. writeToParcel writes them
 * as ids 1, 2 and 3 between beginHeader and finishHeader.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class OnTransferUpdateParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator3(20);

    public ShareTarget shareTarget;

    public TransferMetadata transferMetadata;

    public ParcelByteArray parcelByteArray;

    public OnTransferUpdateParams(ShareTarget paramShareTarget, TransferMetadata paramTransferMetadata,
                                  ParcelByteArray parcelByteArray) {
        shareTarget = paramShareTarget;
        transferMetadata = paramTransferMetadata;
        this.parcelByteArray = parcelByteArray;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject instanceof OnTransferUpdateParams)) {
            paramObject = (OnTransferUpdateParams) paramObject;
            // Equal only when all three fields match pairwise; a mismatch in any one of them falls
            // through to false.
            if ((CommonUtils.equal(shareTarget, ((OnTransferUpdateParams) paramObject).shareTarget)) &&
                    (CommonUtils.equal(transferMetadata, ((OnTransferUpdateParams) paramObject).transferMetadata)) &&
                    (CommonUtils.equal(parcelByteArray, ((OnTransferUpdateParams) paramObject).parcelByteArray))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Element order matters: Arrays.hashCode folds each entry as 31 * h + hash, so with all
        // three null the result is 29791 (1, then 31, 961, 29791).
        return Arrays.hashCode(new Object[]{shareTarget, transferMetadata, parcelByteArray});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as ids 1, 2, 3 inside the frame opened here, and finishHeader needs j once
        // the last one is written.
        int j = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, shareTarget, flags, false);
        ParcelReader.writeParcelable(parcel, 2, transferMetadata, flags, false);
        ParcelReader.writeParcelable(parcel, 3, parcelByteArray, flags, false);
        ParcelReader.finishHeader(parcel, j);
    }

    private OnTransferUpdateParams() {}
}
