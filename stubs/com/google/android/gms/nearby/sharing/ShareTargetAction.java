// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.ShareTargetAction (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share share target action, with its fields by id: stringField1 (1), icon (2),
 * pendingIntent (3), stringField4 (4), flag (5).
 */
public class ShareTargetAction extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(5);
    public final String stringField1;
    public final Icon icon;
    public final PendingIntent pendingIntent;
    public final String stringField4;
    public final boolean flag;

    public ShareTargetAction(String stringField1, Icon icon, PendingIntent pendingIntent, String stringField4, boolean flag) {
        this.stringField1 = stringField1;
        this.icon = icon;
        this.pendingIntent = pendingIntent;
        this.stringField4 = stringField4;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShareTargetAction)) {
            return false;
        }
        ShareTargetAction other = (ShareTargetAction) o;
        return Objects.equals(this.stringField1, other.stringField1) &&
                Objects.equals(this.icon, other.icon) &&
                Objects.equals(this.pendingIntent, other.pendingIntent) &&
                Objects.equals(this.stringField4, other.stringField4) &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.stringField1, this.icon, this.pendingIntent, this.stringField4, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.stringField1, false);
        ParcelReader.writeParcelable(parcel, 2, this.icon, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.pendingIntent, flags, false);
        ParcelReader.writeString(parcel, 4, this.stringField4, false);
        ParcelReader.writeBoolean(parcel, 5, this.flag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
