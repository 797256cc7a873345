// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.ServerSyncParam (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence server sync param, with its fields by id: paramInt1 (1), paramFlag2 (2),
 * paramAccounts (3), paramString4 (4), paramString5 (5).
 */
public class ServerSyncParam extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(19);
    public final int paramInt1;
    public final boolean paramFlag2;
    public final ArrayList<Account> paramAccounts;
    public final String paramString4;
    public final String paramString5;

    public ServerSyncParam(int paramInt1, boolean paramFlag2, ArrayList<Account> paramAccounts, String paramString4, String paramString5) {
        this.paramInt1 = paramInt1;
        this.paramFlag2 = paramFlag2;
        this.paramAccounts = paramAccounts;
        this.paramString4 = paramString4;
        this.paramString5 = paramString5;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerSyncParam)) {
            return false;
        }
        ServerSyncParam other = (ServerSyncParam) o;
        return this.paramInt1 == other.paramInt1 &&
                this.paramFlag2 == other.paramFlag2 &&
                Objects.equals(this.paramAccounts, other.paramAccounts) &&
                Objects.equals(this.paramString4, other.paramString4) &&
                Objects.equals(this.paramString5, other.paramString5);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.paramInt1, this.paramFlag2, this.paramAccounts, this.paramString4, this.paramString5});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.paramInt1);
        ParcelReader.writeBoolean(parcel, 2, this.paramFlag2);
        ParcelReader.writeTypedList(parcel, 3, this.paramAccounts, false);
        ParcelReader.writeString(parcel, 4, this.paramString4, false);
        ParcelReader.writeString(parcel, 5, this.paramString5, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
