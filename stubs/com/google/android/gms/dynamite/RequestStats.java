// Stand-in for dynamite's RequestStats (outside library, not rebuilt here).
package com.google.android.gms.dynamite;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/** Statistics of a dynamite module request. */
public final class RequestStats extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(9);

    public final String moduleId;
    public final long requestTimeMillis;
    public final boolean isSuccess;
    public final long startMillis;
    public final long endMillis;
    public final int status;
    public final long bytesDownloaded;
    public final long totalBytes;

    public RequestStats(String moduleId, long requestTimeMillis, boolean isSuccess, long startMillis, long endMillis, int status, long bytesDownloaded, long totalBytes) {
        this.moduleId = moduleId;
        this.requestTimeMillis = requestTimeMillis;
        this.isSuccess = isSuccess;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RequestStats)) {
            return false;
        }
        RequestStats other = (RequestStats) obj;
        return Objects.equals(moduleId, other.moduleId)
                && requestTimeMillis == other.requestTimeMillis
                && isSuccess == other.isSuccess
                && startMillis == other.startMillis
                && endMillis == other.endMillis
                && status == other.status
                && bytesDownloaded == other.bytesDownloaded
                && totalBytes == other.totalBytes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleId, requestTimeMillis, isSuccess, startMillis, endMillis, status, bytesDownloaded, totalBytes);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, moduleId, false);
        ParcelReader.writeLong(parcel, 3, requestTimeMillis);
        ParcelReader.writeBoolean(parcel, 4, isSuccess);
        ParcelReader.writeLong(parcel, 5, startMillis);
        ParcelReader.writeLong(parcel, 6, endMillis);
        ParcelReader.writeInt(parcel, 9, status);
        ParcelReader.writeLong(parcel, 10, bytesDownloaded);
        ParcelReader.writeLong(parcel, 11, totalBytes);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
