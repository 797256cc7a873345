// Stand-in for cloud messaging's messenger wrapper (outside library, not rebuilt here).
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelableCreator;

/** A messenger passed as its bare binder. */
public final class CloudMessagingMessengerCompat implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(4);

    public final IBinder binder;

    public CloudMessagingMessengerCompat(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(binder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CloudMessagingMessengerCompat && binder.equals(((CloudMessagingMessengerCompat) obj).binder);
    }

    @Override
    public int hashCode() {
        return binder.hashCode();
    }
}
