/*
 * Reports a change in an internet connection as a parcelable value made of an int status, a host
 * string, a details string and an optional device description. It carries no endpoint id, and
 * status is written first, at id 1. equals and hashCode cover all four fields.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnInternetConnectionChangedParams extends AbstractSafeParcelable {
    /**
     * The creator rebuilds these values and has to read ids 1 to 4 with the types written in
     * writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(19);
    public int status;
    public String host;
    public String details;
    public DctDevice dctDevice;

    public OnInternetConnectionChangedParams(int status, String host, String details, DctDevice dctDevice) {
        this.status = status;
        this.host = host;
        this.details = details;
        this.dctDevice = dctDevice;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnInternetConnectionChangedParams) {
            OnInternetConnectionChangedParams onInternetConnectionChangedParams = (OnInternetConnectionChangedParams) obj;
            // Equal only when status, host, details and dctDevice all match.
            if (CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(onInternetConnectionChangedParams.status)) && CommonUtils.equal(this.host, onInternetConnectionChangedParams.host) && CommonUtils.equal(this.details, onInternetConnectionChangedParams.details) && CommonUtils.equal(this.dctDevice, onInternetConnectionChangedParams.dctDevice)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the same four fields that equals compares. With status 0 and every reference null,
        // the hash is 31*31*31*31 = 923521.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.status), this.host, this.details, this.dctDevice});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // All four writes must stay between the header's begin and finish calls.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 1, this.status);
        ParcelReader.writeString(dest, 2, this.host, false);
        ParcelReader.writeString(dest, 3, this.details, false);
        ParcelReader.writeParcelable(dest, 4, this.dctDevice, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * No field is final, so nothing has to be assigned here: status is 0 and the rest are null.
     */
    private OnInternetConnectionChangedParams() {
    }
}
