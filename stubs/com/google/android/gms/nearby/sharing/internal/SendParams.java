// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.SendParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.content.Intent;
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
 * Nearby Share send request, with its fields by id: shareTarget (1), intent (2), binder (3), flag
 * (4), flag2 (5).
 */
public class SendParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator4(5);
    public final ShareTarget shareTarget;
    public final Intent intent;
    public final IBinder binder;
    public final boolean flag;
    public final boolean flag2;

    public SendParams(ShareTarget shareTarget, Intent intent, IBinder binder, boolean flag, boolean flag2) {
        this.shareTarget = shareTarget;
        this.intent = intent;
        this.binder = binder;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SendParams)) {
            return false;
        }
        SendParams other = (SendParams) o;
        return Objects.equals(this.shareTarget, other.shareTarget) &&
                Objects.equals(this.intent, other.intent) &&
                Objects.equals(this.binder, other.binder) &&
                this.flag == other.flag &&
                this.flag2 == other.flag2;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.shareTarget, this.intent, this.binder, this.flag, this.flag2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.shareTarget, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.intent, flags, false);
        ParcelReader.writeIBinder(parcel, 3, this.binder);
        ParcelReader.writeBoolean(parcel, 4, this.flag);
        ParcelReader.writeBoolean(parcel, 5, this.flag2);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
