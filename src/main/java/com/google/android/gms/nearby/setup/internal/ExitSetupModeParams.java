package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ExitSetupModeParamsCreator;
import unnamed.ParcelReader;

/**
 * Marks an exit from setup mode with a parcelable that has no fields. All instances are equal and
 * hash to 0, and only an empty object header is written.
 */
public final class ExitSetupModeParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ExitSetupModeParamsCreator();

    @Override
    public final int hashCode() {
        // Matches equals, which treats every instance of this class as equal.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof ExitSetupModeParams) ? false : true;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header pair is still written, so readers get a well-formed object with no fields.
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
