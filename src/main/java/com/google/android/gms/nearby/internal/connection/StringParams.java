/*
 * Wraps a single string for transfer in a Parcel, written as field 1. Equality and hashing follow
 * that string alone, so two separate instances holding equal text are equal.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator2;
import unnamed.ParcelReader;

public final class StringParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(11);
    public String text;

    /**
     * Runs the private no-arg constructor first, then stores the string as given, with no check
     * for null.
     */
    public StringParams(String s) {
        this();
        text = s;
    }

    private StringParams() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringParams)) {
            return false;
        }
        StringParams stringparams = (StringParams) obj;
        return CommonUtils.equal(text, stringparams.text);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{text});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The header value from beginObjectHeader is passed to finishObjectHeader once the one
        // field is written.
        int i1 = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, text, false);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
