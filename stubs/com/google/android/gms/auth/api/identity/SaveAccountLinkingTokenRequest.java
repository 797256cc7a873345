// Stand-in for the Play services parcelable SaveAccountLinkingTokenRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Saves an account linking token for a service.
 */
public final class SaveAccountLinkingTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(18);
    public final PendingIntent consentPendingIntent;
    public final String tokenType;
    public final String serviceId;
    public final List<String> scopes;
    public final String sessionId;
    public final int theme;

    public SaveAccountLinkingTokenRequest(PendingIntent consentPendingIntent, String tokenType, String serviceId, List<String> scopes, String sessionId, int theme) {
        this.consentPendingIntent = consentPendingIntent;
        this.tokenType = tokenType;
        this.serviceId = serviceId;
        this.scopes = scopes;
        this.sessionId = sessionId;
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.consentPendingIntent, flags, false);
        ParcelReader.writeString(parcel, 2, this.tokenType, false);
        ParcelReader.writeString(parcel, 3, this.serviceId, false);
        ParcelReader.writeStringList(parcel, 4, this.scopes, false);
        ParcelReader.writeString(parcel, 5, this.sessionId, false);
        ParcelReader.writeInt(parcel, 6, this.theme);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
