// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.WifiCredentialsAttachment (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share Wi-Fi credentials attachment, with its fields by id: stringField1 (1), intValue (2),
 * bundle (3), stringField4 (4), flag (5), longValue (6).
 */
public class WifiCredentialsAttachment extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(9);
    public final String stringField1;
    public final int intValue;
    public final Bundle bundle;
    public final String stringField4;
    public final boolean flag;
    public final long longValue;

    public WifiCredentialsAttachment(String stringField1, int intValue, Bundle bundle, String stringField4, boolean flag, long longValue) {
        this.stringField1 = stringField1;
        this.intValue = intValue;
        this.bundle = bundle;
        this.stringField4 = stringField4;
        this.flag = flag;
        this.longValue = longValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WifiCredentialsAttachment)) {
            return false;
        }
        WifiCredentialsAttachment other = (WifiCredentialsAttachment) o;
        return Objects.equals(this.stringField1, other.stringField1) &&
                this.intValue == other.intValue &&
                Objects.equals(this.bundle, other.bundle) &&
                Objects.equals(this.stringField4, other.stringField4) &&
                this.flag == other.flag &&
                this.longValue == other.longValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.stringField1, this.intValue, this.bundle, this.stringField4, this.flag, this.longValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.stringField1, false);
        ParcelReader.writeInt(parcel, 2, this.intValue);
        ParcelReader.writeBundle(parcel, 3, this.bundle);
        ParcelReader.writeString(parcel, 4, this.stringField4, false);
        ParcelReader.writeBoolean(parcel, 5, this.flag);
        ParcelReader.writeLong(parcel, 6, this.longValue);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
