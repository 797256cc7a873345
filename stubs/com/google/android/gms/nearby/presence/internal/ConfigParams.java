// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.ConfigParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence config request, with its fields by id: account (1), text (2), contacts (3).
 */
public class ConfigParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(0);
    public final Account account;
    public final String text;
    public final ArrayList<Contact> contacts;

    public ConfigParams(Account account, String text, ArrayList<Contact> contacts) {
        this.account = account;
        this.text = text;
        this.contacts = contacts;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConfigParams)) {
            return false;
        }
        ConfigParams other = (ConfigParams) o;
        return Objects.equals(this.account, other.account) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.contacts, other.contacts);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.account, this.text, this.contacts});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.account, flags, false);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeTypedList(parcel, 3, this.contacts, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
