// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.HandleClientLifecycleEventRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages handle client lifecycle event request, with its fields by id: versionCode (1),
 * clientAppContext (2), event (3).
 */
public class HandleClientLifecycleEventRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(8);
    public final int versionCode;
    public final ClientAppContext clientAppContext;
    public final int event;

    public HandleClientLifecycleEventRequest(int versionCode, ClientAppContext clientAppContext, int event) {
        this.versionCode = versionCode;
        this.clientAppContext = clientAppContext;
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HandleClientLifecycleEventRequest)) {
            return false;
        }
        HandleClientLifecycleEventRequest other = (HandleClientLifecycleEventRequest) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.clientAppContext, other.clientAppContext) &&
                this.event == other.event;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.clientAppContext, this.event});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeParcelable(parcel, 2, this.clientAppContext, flags, false);
        ParcelReader.writeInt(parcel, 3, this.event);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
