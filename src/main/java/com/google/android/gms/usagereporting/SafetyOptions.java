/*
 * A parcelable holding two boolean reporting flags and an integer level, set once in the
 * constructor and written as fields 2 to 4.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.UsageReportingCreator;
import unnamed.ParcelReader;

public class SafetyOptions extends AbstractSafeParcelable {
    public final boolean crashReportingEnabled;
    public final boolean usageReportingEnabled;
    public final int retentionLevel;

    /**
     * Parameters are stored by position: the first into crashReportingEnabled, the second into
     * usageReportingEnabled and the third into retentionLevel.
     */
    public SafetyOptions(boolean reportingEnabled, boolean notificationsEnabled, int optInMode) {
        super();
        this.crashReportingEnabled = reportingEnabled;
        this.usageReportingEnabled = notificationsEnabled;
        this.retentionLevel = optInMode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields go out as 2, 3 and 4 in that order, between the header begin and finish calls,
        // and the reader must use the same numbers.
        flags = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeBoolean(dest, 2, this.crashReportingEnabled);
        ParcelReader.writeBoolean(dest, 3, this.usageReportingEnabled);
        ParcelReader.writeInt(dest, 4, this.retentionLevel);
        ParcelReader.finishObjectHeader(dest, flags);
    }

    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new UsageReportingCreator(19);
    }
}
