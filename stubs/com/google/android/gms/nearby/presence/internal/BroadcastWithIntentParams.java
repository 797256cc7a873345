// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.BroadcastWithIntentParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceIdentity;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence broadcast with intent request, with its fields by id: callback (1), pendingIntent
 * (2), presenceIdentity (3), presenceActions (4).
 */
public class BroadcastWithIntentParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(1);
    public final IBinder callback;
    public final PendingIntent pendingIntent;
    public final PresenceIdentity presenceIdentity;
    public final PresenceAction[] presenceActions;

    public BroadcastWithIntentParams(IBinder callback, PendingIntent pendingIntent, PresenceIdentity presenceIdentity, PresenceAction[] presenceActions) {
        this.callback = callback;
        this.pendingIntent = pendingIntent;
        this.presenceIdentity = presenceIdentity;
        this.presenceActions = presenceActions;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BroadcastWithIntentParams)) {
            return false;
        }
        BroadcastWithIntentParams other = (BroadcastWithIntentParams) o;
        return Objects.equals(this.callback, other.callback) &&
                Objects.equals(this.pendingIntent, other.pendingIntent) &&
                Objects.equals(this.presenceIdentity, other.presenceIdentity) &&
                Arrays.deepEquals(this.presenceActions, other.presenceActions);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.callback, this.pendingIntent, this.presenceIdentity, this.presenceActions});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.callback);
        ParcelReader.writeParcelable(parcel, 2, this.pendingIntent, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.presenceIdentity, flags, false);
        ParcelReader.writeTypedArray(parcel, 4, this.presenceActions, flags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
