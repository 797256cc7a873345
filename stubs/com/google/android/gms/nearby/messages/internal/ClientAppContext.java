// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.ClientAppContext (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages client app context, with its fields by id: versionCode (1), text (2), text2 (3),
 * flag (4), value5 (5), text3 (6).
 */
public class ClientAppContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(5);
    public final int versionCode;
    public final String text;
    public final String text2;
    public final boolean flag;
    public final int value5;
    public final String text3;

    public ClientAppContext(int versionCode, String text, String text2, boolean flag, int value5, String text3) {
        this.versionCode = versionCode;
        this.text = text;
        this.text2 = text2;
        this.flag = flag;
        this.value5 = value5;
        this.text3 = text3;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClientAppContext)) {
            return false;
        }
        ClientAppContext other = (ClientAppContext) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.text2, other.text2) &&
                this.flag == other.flag &&
                this.value5 == other.value5 &&
                Objects.equals(this.text3, other.text3);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.text, this.text2, this.flag, this.value5, this.text3});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeString(parcel, 3, this.text2, false);
        ParcelReader.writeBoolean(parcel, 4, this.flag);
        ParcelReader.writeInt(parcel, 5, this.value5);
        ParcelReader.writeString(parcel, 6, this.text3, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
