// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.RegisterStatusCallbackRequest (outside library, not rebuilt here).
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
 * Nearby Messages register status callback request, with its fields by id: versionCode (1), binder2
 * (2), binder3 (3), flag (4), text (5), clientAppContext (6).
 */
public class RegisterStatusCallbackRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(12);
    public final int versionCode;
    public final IBinder binder2;
    public final IBinder binder3;
    public final boolean flag;
    public final String text;
    public final ClientAppContext clientAppContext;

    public RegisterStatusCallbackRequest(int versionCode, IBinder binder2, IBinder binder3, boolean flag, String text, ClientAppContext clientAppContext) {
        this.versionCode = versionCode;
        this.binder2 = binder2;
        this.binder3 = binder3;
        this.flag = flag;
        this.text = text;
        this.clientAppContext = clientAppContext;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterStatusCallbackRequest)) {
            return false;
        }
        RegisterStatusCallbackRequest other = (RegisterStatusCallbackRequest) o;
        return this.versionCode == other.versionCode &&
                Objects.equals(this.binder2, other.binder2) &&
                Objects.equals(this.binder3, other.binder3) &&
                this.flag == other.flag &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.clientAppContext, other.clientAppContext);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.binder2, this.binder3, this.flag, this.text, this.clientAppContext});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeIBinder(parcel, 2, this.binder2);
        ParcelReader.writeIBinder(parcel, 3, this.binder3);
        ParcelReader.writeBoolean(parcel, 4, this.flag);
        ParcelReader.writeString(parcel, 5, this.text, false);
        ParcelReader.writeParcelable(parcel, 6, this.clientAppContext, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
