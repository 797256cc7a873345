// Stand-in for Play services' Status (outside library, not rebuilt here).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;
import unnamed.Result;

/** Result status of a Play services call: a status code (0 or less is success), a message and an optional resolution. */
public final class Status extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(15);

    /** Success. */
    public static final Status a_2 = new Status(0, null, null, null);

    /** Internal error (code 8). */
    public static final Status c = new Status(8, null, null, null);

    /** The status code. */
    public final int f;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.f = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode) {
        this(statusCode, null, null, null);
    }

    /** Whether the call succeeded. */
    public boolean a() {
        return f <= 0;
    }

    public boolean isSuccess() {
        return a();
    }

    public int getStatusCode() {
        return f;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Status)) {
            return false;
        }
        Status other = (Status) obj;
        return f == other.f && Objects.equals(statusMessage, other.statusMessage)
                && Objects.equals(pendingIntent, other.pendingIntent)
                && Objects.equals(connectionResult, other.connectionResult);
    }

    @Override
    public int hashCode() {
        return Objects.hash(f, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public String toString() {
        // Without a message this prints "code " and the number. Play services prints the common
        // status code name instead, such as INTERNAL_ERROR for 8.
        return "Status{statusCode=" + (statusMessage != null ? statusMessage : "code " + f)
                + ", resolution=" + pendingIntent + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, f);
        ParcelReader.writeString(parcel, 2, statusMessage, false);
        ParcelReader.writeParcelable(parcel, 3, pendingIntent, flags, false);
        ParcelReader.writeParcelable(parcel, 4, connectionResult, flags, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
