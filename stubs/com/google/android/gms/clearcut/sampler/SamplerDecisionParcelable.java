// Stand-in for Clearcut's SamplerDecisionParcelable (outside library, not rebuilt here).
package com.google.android.gms.clearcut.sampler;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Whether an event was sampled, and when the decision was made. */
public final class SamplerDecisionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(2);

    public final boolean sampled;
    public final long timestampMillis;

    public SamplerDecisionParcelable(boolean sampled, long timestampMillis) {
        this.sampled = sampled;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SamplerDecisionParcelable)) {
            return false;
        }
        SamplerDecisionParcelable other = (SamplerDecisionParcelable) obj;
        return sampled == other.sampled
                && timestampMillis == other.timestampMillis;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sampled, timestampMillis);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, sampled);
        ParcelReader.writeLong(parcel, 2, timestampMillis);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
