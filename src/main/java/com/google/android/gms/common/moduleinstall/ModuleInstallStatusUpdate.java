/*
 * Reports progress of a module install session as a state, an error code, two optional byte
 * counters and a session id. The constructor stores the values, and writeToParcel writes all five
 * under ids 1 to 5 in constructor order.
 */
package com.google.android.gms.common.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.ParcelableCreatorFactory;

public class ModuleInstallStatusUpdate extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(18);
    /**
     * Both counters are boxed Long values, so either one may be null; each is written with
     * writeLongObject rather than as a plain long.
     */
    public final Long bytesDownloaded;
    public final int errorCode;
    public final int sessionId;
    public final int state;
    public final Long totalBytesToDownload;

    /**
     * The parameters run state, errorCode, bytesDownloaded, totalBytesToDownload, sessionId, which
     * matches the parcel ids 1 to 5 used by writeToParcel.
     */
    public ModuleInstallStatusUpdate(int state, int errorCode, Long bytesDownloaded, Long totalBytesToDownload, int sessionId)
    {
        this.state = state;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.sessionId = sessionId;
        if (bytesDownloaded != null && totalBytesToDownload != null && totalBytesToDownload.longValue() != 0L)
        {
            bytesDownloaded.longValue();
            if (totalBytesToDownload.longValue() == 0L)
            {
                throw new IllegalArgumentException("Given Long is zero");
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int currentState = state;
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, currentState);
        ParcelReader.writeInt(parcel, 2, errorCode);
        ParcelReader.writeLongObject(parcel, 3, bytesDownloaded);
        ParcelReader.writeLongObject(parcel, 4, totalBytesToDownload);
        ParcelReader.writeInt(parcel, 5, sessionId);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
