// Stand-in for Play services' BinderWrapper (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelableCreator;

/** A binder passed as a Parcelable. */
public final class BinderWrapper implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(20);

    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    public BinderWrapper(Parcel parcel) {
        this.binder = parcel.readStrongBinder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(binder);
    }
}
