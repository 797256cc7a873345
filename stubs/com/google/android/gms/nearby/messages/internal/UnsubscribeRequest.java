// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.UnsubscribeRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages unsubscribe request, with its fields by id: versionCode (1), binder2 (2), binder3
 * (3), pendingIntent (4), value5 (5), text (6), text2 (7), flag (8), clientAppContext (9).
 */
public class UnsubscribeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(14);
    public final int versionCode;
    public final IBinder binder2;
    public final IBinder binder3;
    public final PendingIntent pendingIntent;
    public final int value5;
    public final String text;
    public final String text2;
    public final boolean flag;
    public final ClientAppContext clientAppContext;

    public UnsubscribeRequest(int versionCode, IBinder binder2, IBinder binder3, PendingIntent pendingIntent, int value5, String text, String text2, boolean flag, ClientAppContext clientAppContext) {
        this.versionCode = versionCode;
        this.binder2 = binder2;
        this.binder3 = binder3;
        this.pendingIntent = pendingIntent;
        this.value5 = value5;
        this.text = text;
        this.text2 = text2;
        this.flag = flag;
        this.clientAppContext = clientAppContext;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnsubscribeRequest)) {
            return false;
        }
        UnsubscribeRequest other = (UnsubscribeRequest) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.binder2, other.binder2) &&
                Objects.equals(this.binder3, other.binder3) &&
                Objects.equals(this.pendingIntent, other.pendingIntent) &&
                this.value5 == other.value5 &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.text2, other.text2) &&
                this.flag == other.flag &&
                Objects.equals(this.clientAppContext, other.clientAppContext);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.binder2, this.binder3, this.pendingIntent, this.value5, this.text, this.text2, this.flag, this.clientAppContext});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeIBinder(parcel, 2, this.binder2);
        ParcelReader.writeIBinder(parcel, 3, this.binder3);
        ParcelReader.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        ParcelReader.writeInt(parcel, 5, this.value5);
        ParcelReader.writeString(parcel, 6, this.text, false);
        ParcelReader.writeString(parcel, 7, this.text2, false);
        ParcelReader.writeBoolean(parcel, 8, this.flag);
        ParcelReader.writeParcelable(parcel, 9, this.clientAppContext, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
