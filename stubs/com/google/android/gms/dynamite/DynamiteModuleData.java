// Stand-in for dynamite's DynamiteModuleData (outside library, not rebuilt here).
package com.google.android.gms.dynamite;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/** Data about a loaded dynamite module. */
public final class DynamiteModuleData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(8);

    public final long loadTimeMillis;
    public final String moduleId;
    public final int moduleVersion;
    public final boolean isLocal;
    public final int loadType;
    public final long apkSize;
    public final RequestStats requestStats;
    public final byte[] extra;

    public DynamiteModuleData(long loadTimeMillis, String moduleId, int moduleVersion, boolean isLocal, int loadType, long apkSize, RequestStats requestStats, byte[] extra) {
        this.loadTimeMillis = loadTimeMillis;
        this.moduleId = moduleId;
        this.moduleVersion = moduleVersion;
        this.isLocal = isLocal;
        this.loadType = loadType;
        this.apkSize = apkSize;
        this.requestStats = requestStats;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DynamiteModuleData)) {
            return false;
        }
        DynamiteModuleData other = (DynamiteModuleData) obj;
        return loadTimeMillis == other.loadTimeMillis
                && Objects.equals(moduleId, other.moduleId)
                && moduleVersion == other.moduleVersion
                && isLocal == other.isLocal
                && loadType == other.loadType
                && apkSize == other.apkSize
                && Objects.equals(requestStats, other.requestStats)
                && java.util.Arrays.equals(extra, other.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loadTimeMillis, moduleId, moduleVersion, isLocal, loadType, apkSize, requestStats, java.util.Arrays.hashCode(extra));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, loadTimeMillis);
        ParcelReader.writeString(parcel, 2, moduleId, false);
        ParcelReader.writeInt(parcel, 3, moduleVersion);
        ParcelReader.writeBoolean(parcel, 4, isLocal);
        ParcelReader.writeInt(parcel, 5, loadType);
        ParcelReader.writeLong(parcel, 6, apkSize);
        ParcelReader.writeParcelable(parcel, 7, requestStats, flags, false);
        ParcelReader.writeByteArray(parcel, 8, extra, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
