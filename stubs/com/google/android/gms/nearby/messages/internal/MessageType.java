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
 * Nearby Messages message type, with its fields by id: versionCode (1000), namespace (1), type (2).
 */
public class MessageType extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(9);
    public final int versionCode;
    public final String namespace;
    public final String type;

    public MessageType(int versionCode, String namespace, String type) {
        this.versionCode = versionCode;
        this.namespace = namespace;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageType)) {
            return false;
        }
        MessageType other = (MessageType) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.namespace, other.namespace) &&
                Objects.equals(this.type, other.type);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.namespace, this.type});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.namespace, false);
        ParcelReader.writeString(parcel, 2, this.type, false);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
