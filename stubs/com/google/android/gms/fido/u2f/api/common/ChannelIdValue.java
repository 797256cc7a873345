// Stand-in for the Play services FIDO U2F ChannelIdValue (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FidoParcelCreator;
import unnamed.ParcelReader;
import unnamed.UnsupportedChannelIdValueTypeException;

/**
 * The TLS channel id of a U2F request: absent, a string or a JSON object string.
 */
public final class ChannelIdValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(19);
    public final ChannelIdValue$ChannelIdValueType type;
    public final String stringValue;
    public final String objectValue;

    /**
     * An unknown type code is rethrown as IllegalArgumentException.
     */
    public ChannelIdValue(int type, String stringValue, String objectValue) {
        try {
            this.type = a(type);
        } catch (UnsupportedChannelIdValueTypeException e) {
            throw new IllegalArgumentException(e);
        }
        this.stringValue = stringValue;
        this.objectValue = objectValue;
    }

    /** Returns the channel id type with the given code. */
    public static ChannelIdValue$ChannelIdValueType a(int code) throws UnsupportedChannelIdValueTypeException {
        for (ChannelIdValue$ChannelIdValueType type : ChannelIdValue$ChannelIdValueType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new UnsupportedChannelIdValueTypeException(code);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 2, this.type.code);
        ParcelReader.writeString(parcel, 3, this.stringValue, false);
        ParcelReader.writeString(parcel, 4, this.objectValue, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
