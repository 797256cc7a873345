// Stand-in for the Play services FIDO U2F ErrorCode enum (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FidoParcelCreator;

/**
 * Result code of a U2F operation, parcelled as its int code.
 */
public enum ErrorCode implements Parcelable {
    OK(0),
    OTHER_ERROR(1),
    BAD_REQUEST(2),
    CONFIGURATION_UNSUPPORTED(3),
    DEVICE_INELIGIBLE(4),
    TIMEOUT(5);

    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(20);
    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    /** Returns the error with the given code; an unknown code is OTHER_ERROR. */
    public static ErrorCode a(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        // In this stub an unknown code gives OTHER_ERROR, unlike Play services'
        // ErrorCode.toErrorCode, which throws UnsupportedErrorCodeException.
        return OTHER_ERROR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
    }
}
