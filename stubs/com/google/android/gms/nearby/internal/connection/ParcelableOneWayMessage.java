// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelableOneWayMessage (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections parcelable one way message, with its fields by id: messageText (1),
 * parcelByteArray (2).
 */
public class ParcelableOneWayMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(7);
    public final String messageText;
    public final ParcelByteArray parcelByteArray;

    public ParcelableOneWayMessage(String messageText, ParcelByteArray parcelByteArray) {
        this.messageText = messageText;
        this.parcelByteArray = parcelByteArray;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParcelableOneWayMessage)) {
            return false;
        }
        ParcelableOneWayMessage other = (ParcelableOneWayMessage) o;
        return Objects.equals(this.messageText, other.messageText) &&
                Objects.equals(this.parcelByteArray, other.parcelByteArray);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.messageText, this.parcelByteArray});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.messageText, false);
        ParcelReader.writeParcelable(parcel, 2, this.parcelByteArray, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
