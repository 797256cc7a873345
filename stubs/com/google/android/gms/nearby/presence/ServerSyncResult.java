// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.ServerSyncResult (outside library, not rebuilt here).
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
 * Nearby Presence server sync result, with its fields by id: resultInt1 (1), resultInt2 (2),
 * resultInt3 (3), resultInt4 (4), resultAccounts (5), resultString6 (6), resultInt7 (7).
 */
public class ServerSyncResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(20);
    public final int resultInt1;
    public final int resultInt2;
    public final int resultInt3;
    public final int resultInt4;
    public final ArrayList<Account> resultAccounts;
    public final String resultString6;
    public final int resultInt7;

    public ServerSyncResult(int resultInt1, int resultInt2, int resultInt3, int resultInt4, ArrayList<Account> resultAccounts, String resultString6, int resultInt7) {
        this.resultInt1 = resultInt1;
        this.resultInt2 = resultInt2;
        this.resultInt3 = resultInt3;
        this.resultInt4 = resultInt4;
        this.resultAccounts = resultAccounts;
        this.resultString6 = resultString6;
        this.resultInt7 = resultInt7;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerSyncResult)) {
            return false;
        }
        ServerSyncResult other = (ServerSyncResult) o;
        return this.resultInt1 == other.resultInt1 &&
                this.resultInt2 == other.resultInt2 &&
                this.resultInt3 == other.resultInt3 &&
                this.resultInt4 == other.resultInt4 &&
                Objects.equals(this.resultAccounts, other.resultAccounts) &&
                Objects.equals(this.resultString6, other.resultString6) &&
                this.resultInt7 == other.resultInt7;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.resultInt1, this.resultInt2, this.resultInt3, this.resultInt4, this.resultAccounts, this.resultString6, this.resultInt7});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.resultInt1);
        ParcelReader.writeInt(parcel, 2, this.resultInt2);
        ParcelReader.writeInt(parcel, 3, this.resultInt3);
        ParcelReader.writeInt(parcel, 4, this.resultInt4);
        ParcelReader.writeTypedList(parcel, 5, this.resultAccounts, false);
        ParcelReader.writeString(parcel, 6, this.resultString6, false);
        ParcelReader.writeInt(parcel, 7, this.resultInt7);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
