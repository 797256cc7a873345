// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.MessageWrapper (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.messages.Message;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages message wrapper, with its fields by id: versionCode (1000), message (1).
 */
public class MessageWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(10);
    public final int versionCode;
    public final Message message;

    public MessageWrapper(int versionCode, Message message) {
        this.versionCode = versionCode;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageWrapper)) {
            return false;
        }
        MessageWrapper other = (MessageWrapper) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.message, other.message);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.message});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.message, flags, false);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
