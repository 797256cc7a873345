// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.PresenceAction (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence presence action, with its fields by id: actionValue (1).
 */
public class PresenceAction extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(13);
    public final int actionValue;

    public PresenceAction(int actionValue) {
        this.actionValue = actionValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PresenceAction)) {
            return false;
        }
        PresenceAction other = (PresenceAction) o;
        return this.actionValue == other.actionValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.actionValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.actionValue);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
