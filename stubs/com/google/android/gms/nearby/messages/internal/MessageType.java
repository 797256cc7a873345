// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.MessageType (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages message type, with its fields by id: versionCode (1000), text (1), text2 (2).
 */
public class MessageType extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(9);
    public final int versionCode;
    public final String text;
    public final String text2;

    public MessageType(int versionCode, String text, String text2) {
        this.versionCode = versionCode;
        this.text = text;
        this.text2 = text2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageType)) {
            return false;
        }
        MessageType other = (MessageType) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.text2, other.text2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.text, this.text2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.text, false);
        ParcelReader.writeString(parcel, 2, this.text2, false);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
