// Stand-in for Play services' ConnectionResult (outside library, not rebuilt here).
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Outcome of connecting to a Play services API: 0 on success, otherwise an error code with an optional resolution. */
public final class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(7);

    public final int version;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;
    public final Integer clientMethodKey;

    public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message, Integer clientMethodKey) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
        this.clientMethodKey = clientMethodKey;
    }

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this(1, statusCode, resolution, null, null);
    }

    public ConnectionResult(int statusCode) {
        this(statusCode, null);
    }

    /** Whether the connection succeeded. */
    public boolean c() {
        return statusCode == 0;
    }

    public boolean isSuccess() {
        return c();
    }

    public int getErrorCode() {
        return statusCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult other = (ConnectionResult) obj;
        return statusCode == other.statusCode && Objects.equals(resolution, other.resolution)
                && Objects.equals(message, other.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, resolution, message);
    }

    @Override
    public String toString() {
        // Prints the status as a raw number, where the Play services ConnectionResult names it
        // instead (for example SUCCESS for 0).
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + ", message=" + message + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeInt(parcel, 2, statusCode);
        ParcelReader.writeParcelable(parcel, 3, resolution, flags, false);
        ParcelReader.writeString(parcel, 4, message, false);
        if (clientMethodKey != null) {
            ParcelReader.writeInt(parcel, 5, clientMethodKey);
        }
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
