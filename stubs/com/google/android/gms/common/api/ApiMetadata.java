// Stand-in for Play services' ApiMetadata (outside library, not rebuilt here).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Metadata sent with an API call; written after a marker int so readers can tell it is there. */
public final class ApiMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = MultiTypeParcelableCreator.apiMetadataCreator;

    /** Marker written before the object. */
    public static final int MARKER = -204102970;

    /** Metadata with no compliance options. */
    public static final ApiMetadata a_2 = new ApiMetadata(null, false);

    public final ComplianceOptions complianceOptions;
    public final boolean hasComplianceOptions;

    public ApiMetadata(ComplianceOptions complianceOptions, boolean hasComplianceOptions) {
        this.complianceOptions = complianceOptions;
        this.hasComplianceOptions = hasComplianceOptions;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ApiMetadata && Objects.equals(complianceOptions, ((ApiMetadata) obj).complianceOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(complianceOptions);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(MARKER);
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, complianceOptions, flags, false);
        ParcelReader.writeBoolean(parcel, 2, hasComplianceOptions);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
