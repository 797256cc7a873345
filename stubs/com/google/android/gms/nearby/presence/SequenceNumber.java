// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.SequenceNumber (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence sequence number, with its fields by id: sequenceValue (1).
 */
public class SequenceNumber extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(18);
    public final int sequenceValue;

    public SequenceNumber(int sequenceValue) {
        this.sequenceValue = sequenceValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SequenceNumber)) {
            return false;
        }
        SequenceNumber other = (SequenceNumber) o;
        return this.sequenceValue == other.sequenceValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.sequenceValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.sequenceValue);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
