// Stand-in for the Play services parcelable NotificationParams (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Texts of the notification shown when a token request needs the user, and whether it may be shown.
 */
public final class NotificationParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(17);
    public final String title;
    public final String text;
    public final boolean enabled;

    public NotificationParams(String title, String text, boolean enabled) {
        this.title = title;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.title, false);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeBoolean(parcel, 3, this.enabled);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
