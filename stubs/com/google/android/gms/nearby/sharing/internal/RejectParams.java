// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.RejectParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.ShareTarget;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator4;
import unnamed.ParcelReader;

/**
 * Nearby Share reject request, with its fields by id: shareTarget (1), binder (2).
 */
public class RejectParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(2);
    public final ShareTarget shareTarget;
    public final IBinder binder;

    public RejectParams(ShareTarget shareTarget, IBinder binder) {
        this.shareTarget = shareTarget;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RejectParams)) {
            return false;
        }
        RejectParams other = (RejectParams) o;
        return Objects.equals(this.shareTarget, other.shareTarget) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.shareTarget, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.shareTarget, flags, false);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
