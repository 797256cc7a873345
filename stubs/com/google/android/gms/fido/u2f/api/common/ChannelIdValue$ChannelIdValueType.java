// Stand-in for the Play services FIDO U2F ChannelIdValue.ChannelIdValueType enum (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FidoParcelCreator;

/**
 * How a channel id is given: absent, as a string or as a JSON object; parcelled as its int code.
 */
public enum ChannelIdValue$ChannelIdValueType implements Parcelable {
    ABSENT(0),
    STRING(1),
    OBJECT(2);

    public static final Parcelable.Creator CREATOR = new FidoParcelCreator(18);
    public final int code;

    ChannelIdValue$ChannelIdValueType(int code) {
        this.code = code;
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
