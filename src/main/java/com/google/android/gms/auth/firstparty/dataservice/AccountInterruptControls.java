/*
 * Holds an enabled flag and an integer mode as an immutable parcelable value with value-based
 * equality. equals and hashCode look only at these two fields, and writeToParcel writes them as
 * field numbers 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

public class AccountInterruptControls extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(16);
    final boolean enabled;
    final int mode;

    public AccountInterruptControls(boolean enabled, int mode) {
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountInterruptControls)) {
            return false;
        }
        AccountInterruptControls accountInterruptControls = (AccountInterruptControls) obj;
        // Both fields must match; differing in either the flag or the mode makes the objects
        // unequal.
        if (accountInterruptControls.enabled == this.enabled && accountInterruptControls.mode == this.mode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the boxed pair keeps hashing consistent with equals. For enabled
        // true (Boolean hash 1231) and mode 2 it gives 31*(31+1231)+2 = 39124.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), Integer.valueOf(this.mode)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        boolean enabled = this.enabled;
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, enabled);
        ParcelReader.writeInt(parcel, 2, this.mode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
