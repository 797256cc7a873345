// Stand-in for the Play services parcelable VerifyWithGoogleRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks Google to verify the user for the given scopes.
 */
public final class VerifyWithGoogleRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(4);
    public final List<Scope> requestedScopes;
    public final String serverClientId;
    public final boolean offlineAccess;
    public final String sessionId;

    public VerifyWithGoogleRequest(List<Scope> requestedScopes, String serverClientId, boolean offlineAccess, String sessionId) {
        this.requestedScopes = requestedScopes;
        this.serverClientId = serverClientId;
        this.offlineAccess = offlineAccess;
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, this.requestedScopes, false);
        ParcelReader.writeString(parcel, 2, this.serverClientId, false);
        ParcelReader.writeBoolean(parcel, 3, this.offlineAccess);
        ParcelReader.writeString(parcel, 4, this.sessionId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
