// Stand-in for Play services' GoogleCertificatesLookupResponse (outside library, not rebuilt here).
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Answer to a Google-certificates lookup. */
public final class GoogleCertificatesLookupResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(10);

    public final boolean result;
    public final String errorMessage;
    public final int statusValue;
    public final int firstPartyStatusValue;
    public final long verificationLatencyMillis;

    public GoogleCertificatesLookupResponse(boolean result, String errorMessage, int statusValue, int firstPartyStatusValue, long verificationLatencyMillis) {
        this.result = result;
        this.errorMessage = errorMessage;
        this.statusValue = statusValue;
        this.firstPartyStatusValue = firstPartyStatusValue;
        this.verificationLatencyMillis = verificationLatencyMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleCertificatesLookupResponse)) {
            return false;
        }
        GoogleCertificatesLookupResponse other = (GoogleCertificatesLookupResponse) obj;
        return result == other.result
                && Objects.equals(errorMessage, other.errorMessage)
                && statusValue == other.statusValue
                && firstPartyStatusValue == other.firstPartyStatusValue
                && verificationLatencyMillis == other.verificationLatencyMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, errorMessage, statusValue, firstPartyStatusValue, verificationLatencyMillis);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, result);
        ParcelReader.writeString(parcel, 2, errorMessage, false);
        ParcelReader.writeInt(parcel, 3, statusValue);
        ParcelReader.writeInt(parcel, 4, firstPartyStatusValue);
        ParcelReader.writeLong(parcel, 5, verificationLatencyMillis);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
