// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.RevokeTemporaryContactParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.TemporaryContact;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator4;
import unnamed.ParcelReader;

/**
 * Nearby Share revoke temporary contact request, with its fields by id: binder (1),
 * temporaryContact (2).
 */
public class RevokeTemporaryContactParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(4);
    public final IBinder binder;
    public final TemporaryContact temporaryContact;

    public RevokeTemporaryContactParams(IBinder binder, TemporaryContact temporaryContact) {
        this.binder = binder;
        this.temporaryContact = temporaryContact;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RevokeTemporaryContactParams)) {
            return false;
        }
        RevokeTemporaryContactParams other = (RevokeTemporaryContactParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.temporaryContact, other.temporaryContact);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.temporaryContact});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeParcelable(parcel, 2, this.temporaryContact, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
