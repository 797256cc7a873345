// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.SelectedContactsList (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share selected contacts list, with its fields by id: firstContacts (1), secondContacts
 * (2).
 */
public class SelectedContactsList extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(4);
    public final Contact[] firstContacts;
    public final Contact[] secondContacts;

    public SelectedContactsList(Contact[] firstContacts, Contact[] secondContacts) {
        this.firstContacts = firstContacts;
        this.secondContacts = secondContacts;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SelectedContactsList)) {
            return false;
        }
        SelectedContactsList other = (SelectedContactsList) o;
        return Arrays.deepEquals(this.firstContacts, other.firstContacts) &&
                Arrays.deepEquals(this.secondContacts, other.secondContacts);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.firstContacts, this.secondContacts});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedArray(parcel, 1, this.firstContacts, flags);
        ParcelReader.writeTypedArray(parcel, 2, this.secondContacts, flags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
