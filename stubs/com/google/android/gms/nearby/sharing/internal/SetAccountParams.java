// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.SetAccountParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator4;
import unnamed.ParcelReader;

/**
 * Nearby Share set account request, with its fields by id: account (1), binder (2).
 */
public class SetAccountParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(6);
    public final Account account;
    public final IBinder binder;

    public SetAccountParams(Account account, IBinder binder) {
        this.account = account;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SetAccountParams)) {
            return false;
        }
        SetAccountParams other = (SetAccountParams) o;
        return Objects.equals(this.account, other.account) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.account, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.account, flags, false);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
