/*
 * Holds one on/off setting as a parcelable value. The flag is fixed at construction, equality and
 * hashing use only that flag, and writeToParcel puts it in one numbered field between the start
 * and finish of an object header.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class SettingOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(10);

    public final boolean enabled;

    /**
     * Defaults the flag to true; the public constructor below sets it explicitly.
     */
    private SettingOptions() {
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof SettingOptions)) {
            return false;
        } else {
            SettingOptions options = (SettingOptions)o;
            return CommonUtils.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(options.enabled));
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one Boolean gives 31 + 1231 = 1262 when enabled and 31 + 1237 =
        // 1268 when not.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.enabled);
        ParcelReader.finishObjectHeader(parcel, header);
    }

    public SettingOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
