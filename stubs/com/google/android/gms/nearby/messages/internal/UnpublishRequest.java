// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.UnpublishRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages unpublish request, with its fields by id: versionCode (1), messageWrapper (2),
 * binder (3), text (4), text2 (5), flag (6), clientAppContext (7).
 */
public class UnpublishRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(13);
    public final int versionCode;
    public final MessageWrapper messageWrapper;
    public final IBinder binder;
    public final String text;
    public final String text2;
    public final boolean flag;
    public final ClientAppContext clientAppContext;

    public UnpublishRequest(int versionCode, MessageWrapper messageWrapper, IBinder binder, String text, String text2, boolean flag, ClientAppContext clientAppContext) {
        this.versionCode = versionCode;
        this.messageWrapper = messageWrapper;
        this.binder = binder;
        this.text = text;
        this.text2 = text2;
        this.flag = flag;
        this.clientAppContext = clientAppContext;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnpublishRequest)) {
            return false;
        }
        UnpublishRequest other = (UnpublishRequest) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.messageWrapper, other.messageWrapper) &&
                Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.text2, other.text2) &&
                this.flag == other.flag &&
                Objects.equals(this.clientAppContext, other.clientAppContext);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.messageWrapper, this.binder, this.text, this.text2, this.flag, this.clientAppContext});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeParcelable(parcel, 2, this.messageWrapper, flags, false);
        ParcelReader.writeIBinder(parcel, 3, this.binder);
        ParcelReader.writeString(parcel, 4, this.text, false);
        ParcelReader.writeString(parcel, 5, this.text2, false);
        ParcelReader.writeBoolean(parcel, 6, this.flag);
        ParcelReader.writeParcelable(parcel, 7, this.clientAppContext, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
