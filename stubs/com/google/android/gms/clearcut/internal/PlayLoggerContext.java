// Stand-in for Clearcut's PlayLoggerContext (outside library, not rebuilt here).
package com.google.android.gms.clearcut.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Context of a Clearcut log event: package, log source, upload account and flags. */
public final class PlayLoggerContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(1);

    public final String packageName;
    public final int packageVersionCode;
    public final int logSource;
    public final String uploadAccountName;
    public final boolean logAndroidId;
    public final String logSourceName;
    public final boolean isAnonymous;
    public final int qosTier;
    public final Integer appMobilespecId;
    public final boolean scrubMccMnc;
    public final int piiLevelset;

    public PlayLoggerContext(String packageName, int packageVersionCode, int logSource, String uploadAccountName, boolean logAndroidId, String logSourceName, boolean isAnonymous, int qosTier, Integer appMobilespecId, boolean scrubMccMnc, int piiLevelset) {
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSource = logSource;
        this.uploadAccountName = uploadAccountName;
        this.logAndroidId = logAndroidId;
        this.logSourceName = logSourceName;
        this.isAnonymous = isAnonymous;
        this.qosTier = qosTier;
        this.appMobilespecId = appMobilespecId;
        this.scrubMccMnc = scrubMccMnc;
        this.piiLevelset = piiLevelset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PlayLoggerContext)) {
            return false;
        }
        PlayLoggerContext other = (PlayLoggerContext) obj;
        return Objects.equals(packageName, other.packageName)
                && packageVersionCode == other.packageVersionCode
                && logSource == other.logSource
                && Objects.equals(uploadAccountName, other.uploadAccountName)
                && logAndroidId == other.logAndroidId
                && Objects.equals(logSourceName, other.logSourceName)
                && isAnonymous == other.isAnonymous
                && qosTier == other.qosTier
                && Objects.equals(appMobilespecId, other.appMobilespecId)
                && scrubMccMnc == other.scrubMccMnc
                && piiLevelset == other.piiLevelset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, packageVersionCode, logSource, uploadAccountName, logAndroidId, logSourceName, isAnonymous, qosTier, appMobilespecId, scrubMccMnc, piiLevelset);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, packageName, false);
        ParcelReader.writeInt(parcel, 3, packageVersionCode);
        ParcelReader.writeInt(parcel, 4, logSource);
        ParcelReader.writeString(parcel, 5, uploadAccountName, false);
        ParcelReader.writeBoolean(parcel, 7, logAndroidId);
        ParcelReader.writeString(parcel, 8, logSourceName, false);
        ParcelReader.writeBoolean(parcel, 9, isAnonymous);
        ParcelReader.writeInt(parcel, 10, qosTier);
        if (appMobilespecId != null) {
            ParcelReader.writeInt(parcel, 11, appMobilespecId);
        }
        ParcelReader.writeBoolean(parcel, 12, scrubMccMnc);
        ParcelReader.writeInt(parcel, 13, piiLevelset);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
