// Stand-in for Play services' ComplianceOptions (outside library, not rebuilt here).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Compliance options of an API call. */
public final class ComplianceOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(13);

    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions other = (ComplianceOptions) obj;
        return callerProductId == other.callerProductId
                && dataOwnerProductId == other.dataOwnerProductId
                && processingReason == other.processingReason
                && isUserData == other.isUserData;
    }

    @Override
    public int hashCode() {
        return Objects.hash(callerProductId, dataOwnerProductId, processingReason, isUserData);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, callerProductId);
        ParcelReader.writeInt(parcel, 2, dataOwnerProductId);
        ParcelReader.writeInt(parcel, 3, processingReason);
        ParcelReader.writeBoolean(parcel, 4, isUserData);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
