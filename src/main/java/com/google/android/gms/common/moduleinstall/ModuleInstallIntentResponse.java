/*
 * Wraps a single PendingIntent so it can be written to a Parcel. writeToParcel writes it under id
 * 1 inside an object header and passes the caller's flags i on to the nested write.
 */
package com.google.android.gms.common.moduleinstall;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.ParcelableCreatorFactory;

public class ModuleInstallIntentResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(16);
    public final PendingIntent intent;

    public ModuleInstallIntentResponse(PendingIntent pendingintent)
    {
        intent = pendingintent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        PendingIntent pendingintent = intent;
        // The header value gets its own variable because i is still needed as the flags argument
        // on the next line.
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, pendingintent, i, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
