// Stand-in for the Play services parcelable SetUpDemoAccountRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.account.demoaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Request to set up the demo account; it carries no fields.
 */
public final class SetUpDemoAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(20);
    public final int unused;

    public SetUpDemoAccountRequest(int unused) {
        this.unused = unused;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelReader.finishObjectHeader(parcel, ParcelReader.beginObjectHeader(parcel));
    }
}
