// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.GetPermissionStatusRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages get permission status request, with its fields by id: versionCode (1), binder
 * (2), text (3), clientAppContext (4).
 */
public class GetPermissionStatusRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(7);
    public final int versionCode;
    public final IBinder binder;
    public final String text;
    public final ClientAppContext clientAppContext;

    public GetPermissionStatusRequest(int versionCode, IBinder binder, String text, ClientAppContext clientAppContext) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.text = text;
        this.clientAppContext = clientAppContext;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetPermissionStatusRequest)) {
            return false;
        }
        GetPermissionStatusRequest other = (GetPermissionStatusRequest) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.clientAppContext, other.clientAppContext);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.binder, this.text, this.clientAppContext});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.writeString(parcel, 3, this.text, false);
        ParcelReader.writeParcelable(parcel, 4, this.clientAppContext, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
