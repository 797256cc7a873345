/*
 * Carries a counter value and a versionCode as a parcelable response; both are final and written
 * as fields 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class GetAndAdvanceOtpCounterResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(10);
    final int versionCode;
    /**
     * counter is a boxed Long rather than a primitive long, so the constructor accepts null as
     * well as a number.
     */
    public final Long counter;

    public GetAndAdvanceOtpCounterResponse(int versionCode, Long counter) {
        this.versionCode = versionCode;
        this.counter = counter;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeLong(parcel, 2, this.counter);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
