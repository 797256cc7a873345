/*
 * Carries a yes/no availability result and an integer status code across a Parcel. writeToParcel
 * wraps both values between beginObjectHeader and finishObjectHeader, with the boolean under id 1
 * and the status under id 2.
 */
package com.google.android.gms.common.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.ParcelableCreatorFactory;

public class ModuleAvailabilityResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(15);
    public final boolean available;
    public final int statusCode;

    public ModuleAvailabilityResponse(boolean available, int statusCode)
    {
        this.available = available;
        this.statusCode = statusCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        boolean flag = available;
        // The parameter i is reused to hold the header value that finishObjectHeader needs to
        // close the object.
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, flag);
        ParcelReader.writeInt(parcel, 2, statusCode);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
