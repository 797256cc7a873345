/*
 * Reports the result of starting advertising as a parcelable value made of an int status and a
 * name. The value is compared and hashed by both fields and written under ids 1 and 2.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

public final class OnStartAdvertisingResultParams extends AbstractSafeParcelable {
    /**
     * Read back through MultiParcelableCreator, which has to expect an int at id 1 and a string at
     * id 2.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(0);
    public int status;
    public String name;

    public OnStartAdvertisingResultParams(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnStartAdvertisingResultParams) {
            OnStartAdvertisingResultParams onStartAdvertisingResultParams = (OnStartAdvertisingResultParams) obj;
            // Equal only when both status and name match.
            if (CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(onStartAdvertisingResultParams.status)) && CommonUtils.equal(this.name, onStartAdvertisingResultParams.name)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // With a null name the hash is 31*(31+status). For example, status 2 gives 31*33 = 1023.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.status), this.name});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // status is written before name, inside one object header.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 1, this.status);
        ParcelReader.writeString(dest, 2, this.name, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * status stays 0 and name stays null.
     */
    private OnStartAdvertisingResultParams() {
    }
}
