/*
 * Pairs a device id with an account id as an immutable, cloneable value, compared and hashed on
 * both strings and written to a Parcel as fields 1 and 2.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public class DeviceAccountId extends AbstractSafeParcelable implements Cloneable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(18);
    public final String deviceId;
    public final String accountId;

    public DeviceAccountId(String deviceId, String accountId) {
        this.deviceId = deviceId;
        this.accountId = accountId;
    }

    @Override
    public final DeviceAccountId clone() {
        try {
            // Cannot fail at run time since the class implements Cloneable; the copy shares the
            // same two String references.
            return (DeviceAccountId) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Two ids are equal only when both strings match; a null argument fails instanceof and
        // returns false.
        if (o instanceof DeviceAccountId) {
            DeviceAccountId id = (DeviceAccountId) o;
            if (CommonUtils.equal(this.deviceId, id.deviceId) && CommonUtils.equal(this.accountId, id.accountId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with both strings null the hash is 961, as Arrays.hashCode starts at 1 and
        // multiplies by 31 per null element.
        return Arrays.hashCode(new Object[]{this.deviceId, this.accountId});
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        String str = this.deviceId;
        String str2 = this.accountId;
        // The format labels use the snake_case names device_id and account_id, unlike the field
        // names.
        return String.format(locale, "DeviceAccountId<device_id: %s, account_id: %s>", str, str2);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String str = this.deviceId;
        String str2 = this.accountId;
        int start = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, str, false);
        ParcelReader.writeString(dest, 2, str2, false);
        ParcelReader.finishHeader(dest, start);
    }
}
