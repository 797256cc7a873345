// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.RegisterIdentityProviderParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence register identity provider request, with its fields by id: callback (1), binder
 * (2).
 */
public class RegisterIdentityProviderParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(6);
    public final IBinder callback;
    public final IBinder binder;

    public RegisterIdentityProviderParams(IBinder callback, IBinder binder) {
        this.callback = callback;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterIdentityProviderParams)) {
            return false;
        }
        RegisterIdentityProviderParams other = (RegisterIdentityProviderParams) o;
        return Objects.equals(this.callback, other.callback) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.callback, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.callback);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
