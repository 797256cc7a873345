// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.PublishRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.messages.Strategy;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages publish request, with its fields by id: versionCode (1), messageWrapper (2),
 * strategy (3), binder4 (4), text (5), text2 (6), flag7 (7), binder8 (8), flag9 (9),
 * clientAppContext (10), value11 (11).
 */
public class PublishRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(11);
    public final int versionCode;
    public final MessageWrapper messageWrapper;
    public final Strategy strategy;
    public final IBinder binder4;
    public final String text;
    public final String text2;
    public final boolean flag7;
    public final IBinder binder8;
    public final boolean flag9;
    public final ClientAppContext clientAppContext;
    public final int value11;

    public PublishRequest(int versionCode, MessageWrapper messageWrapper, Strategy strategy, IBinder binder4, String text, String text2, boolean flag7, IBinder binder8, boolean flag9, ClientAppContext clientAppContext, int value11) {
        this.versionCode = versionCode;
        this.messageWrapper = messageWrapper;
        this.strategy = strategy;
        this.binder4 = binder4;
        this.text = text;
        this.text2 = text2;
        this.flag7 = flag7;
        this.binder8 = binder8;
        this.flag9 = flag9;
        this.clientAppContext = clientAppContext;
        this.value11 = value11;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PublishRequest)) {
            return false;
        }
        PublishRequest other = (PublishRequest) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.messageWrapper, other.messageWrapper) &&
                Objects.equals(this.strategy, other.strategy) &&
                Objects.equals(this.binder4, other.binder4) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.text2, other.text2) &&
                this.flag7 == other.flag7 &&
                Objects.equals(this.binder8, other.binder8) &&
                this.flag9 == other.flag9 &&
                Objects.equals(this.clientAppContext, other.clientAppContext) &&
                this.value11 == other.value11;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.messageWrapper, this.strategy, this.binder4, this.text, this.text2, this.flag7, this.binder8, this.flag9, this.clientAppContext, this.value11});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeParcelable(parcel, 2, this.messageWrapper, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.strategy, flags, false);
        ParcelReader.writeIBinder(parcel, 4, this.binder4);
        ParcelReader.writeString(parcel, 5, this.text, false);
        ParcelReader.writeString(parcel, 6, this.text2, false);
        ParcelReader.writeBoolean(parcel, 7, this.flag7);
        ParcelReader.writeIBinder(parcel, 8, this.binder8);
        ParcelReader.writeBoolean(parcel, 9, this.flag9);
        ParcelReader.writeParcelable(parcel, 10, this.clientAppContext, flags, false);
        ParcelReader.writeInt(parcel, 11, this.value11);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
