// Stand-in for the Play services parcelable TokenData (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * An access token with its expiration, whether it is cached or a snowballing token, its granted scopes and id.
 */
public final class TokenData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(19);
    public final int version;
    public final String b;
    public final Long expirationTimeSecs;
    public final boolean cached;
    public final boolean snowballed;
    public final List<String> grantedScopes;
    public final String scopeData;

    public TokenData(int version, String b, Long expirationTimeSecs, boolean cached, boolean snowballed, List<String> grantedScopes, String scopeData) {
        this.version = version;
        this.b = b;
        this.expirationTimeSecs = expirationTimeSecs;
        this.cached = cached;
        this.snowballed = snowballed;
        this.grantedScopes = grantedScopes;
        this.scopeData = scopeData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.b, false);
        ParcelReader.writeLongObject(parcel, 3, this.expirationTimeSecs);
        ParcelReader.writeBoolean(parcel, 4, this.cached);
        ParcelReader.writeBoolean(parcel, 5, this.snowballed);
        ParcelReader.writeStringList(parcel, 6, this.grantedScopes, false);
        ParcelReader.writeString(parcel, 7, this.scopeData, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
