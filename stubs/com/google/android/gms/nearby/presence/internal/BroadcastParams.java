// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.BroadcastParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceIdentity;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence broadcast request, with its fields by id: advertisingCallback (1),
 * scanningCallback (2), presenceIdentity (3), actions (4).
 */
public class BroadcastParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(8);
    public final IBinder advertisingCallback;
    public final IBinder scanningCallback;
    public final PresenceIdentity presenceIdentity;
    public final PresenceAction[] actions;

    public BroadcastParams(IBinder advertisingCallback, IBinder scanningCallback, PresenceIdentity presenceIdentity, PresenceAction[] actions) {
        this.advertisingCallback = advertisingCallback;
        this.scanningCallback = scanningCallback;
        this.presenceIdentity = presenceIdentity;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BroadcastParams)) {
            return false;
        }
        BroadcastParams other = (BroadcastParams) o;
        return Objects.equals(this.advertisingCallback, other.advertisingCallback) &&
                Objects.equals(this.scanningCallback, other.scanningCallback) &&
                Objects.equals(this.presenceIdentity, other.presenceIdentity) &&
                Arrays.deepEquals(this.actions, other.actions);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.advertisingCallback, this.scanningCallback, this.presenceIdentity, this.actions});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.advertisingCallback);
        ParcelReader.writeIBinder(parcel, 2, this.scanningCallback);
        ParcelReader.writeParcelable(parcel, 3, this.presenceIdentity, flags, false);
        ParcelReader.writeTypedArray(parcel, 4, this.actions, flags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
