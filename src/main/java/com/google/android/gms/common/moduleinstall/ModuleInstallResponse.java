/*
 * Carries an install status code and an already-installed flag across a Parcel. The field order is
 * the reverse of ModuleAvailabilityResponse: the int goes under id 1 and the boolean under id 2,
 * and the constructor takes them in that same order.
 */
package com.google.android.gms.common.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.ParcelableCreatorFactory;

public class ModuleInstallResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(17);
    public final boolean alreadyInstalled;
    public final int installStatus;

    /**
     * The status comes first and the flag second, which is not the order the fields are declared
     * in.
     */
    public ModuleInstallResponse(int installStatus, boolean alreadyInstalled)
    {
        this.installStatus = installStatus;
        this.alreadyInstalled = alreadyInstalled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int status = installStatus;
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, status);
        ParcelReader.writeBoolean(parcel, 2, alreadyInstalled);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
