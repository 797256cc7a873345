/*
 * A parcelable pair of an opt-in flag and an integer level, written as fields 2 and 3 and read
 * back through the shared creator.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.UsageReportingCreator;
import unnamed.ParcelReader;

public class ElCapitanOptions extends AbstractSafeParcelable {
    public final boolean optedIn;
    public final int level;

    public ElCapitanOptions(boolean optedIn, int level) {
        super();
        this.optedIn = optedIn;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field numbering starts at 2 here, and the reader must use the same numbers; the header
        // value from beginObjectHeader has to reach finishObjectHeader unchanged.
        flags = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeBoolean(dest, 2, this.optedIn);
        ParcelReader.writeInt(dest, 3, this.level);
        ParcelReader.finishObjectHeader(dest, flags);
    }

    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new UsageReportingCreator(18);
    }
}
