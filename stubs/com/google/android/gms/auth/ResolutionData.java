// Stand-in for the Play services parcelable ResolutionData (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountInterruptControls;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * How to resolve a token request that needs the user: a url, its cookies and the notification.
 */
public final class ResolutionData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(18);
    public final int version;
    public final String resolutionUrl;
    public final int resolutionType;
    public final String accountName;
    public final BrowserResolutionCookie[] cookies;
    public final boolean resolveInBrowser;
    public final NotificationParams notificationParams;
    public final AccountInterruptControls interruptControls;

    public ResolutionData(int version, String resolutionUrl, int resolutionType, String accountName, BrowserResolutionCookie[] cookies, boolean resolveInBrowser, NotificationParams notificationParams, AccountInterruptControls interruptControls) {
        this.version = version;
        this.resolutionUrl = resolutionUrl;
        this.resolutionType = resolutionType;
        this.accountName = accountName;
        this.cookies = cookies;
        this.resolveInBrowser = resolveInBrowser;
        this.notificationParams = notificationParams;
        this.interruptControls = interruptControls;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.resolutionUrl, false);
        ParcelReader.writeInt(parcel, 3, this.resolutionType);
        ParcelReader.writeString(parcel, 4, this.accountName, false);
        ParcelReader.writeTypedArray(parcel, 5, this.cookies, flags, false);
        ParcelReader.writeBoolean(parcel, 6, this.resolveInBrowser);
        ParcelReader.writeParcelable(parcel, 7, this.notificationParams, flags, false);
        ParcelReader.writeParcelable(parcel, 8, this.interruptControls, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
