// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.ContactInfo (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Contact info of a Nearby Share contact: an id (field 1) and its text value (field 2); contacts
 * sort by the id.
 */
public class ContactInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(17);
    public final int id;
    public final String value;

    public ContactInfo(int id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContactInfo)) {
            return false;
        }
        ContactInfo other = (ContactInfo) o;
        return this.id == other.id &&
                Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.id, this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.id);
        ParcelReader.writeString(parcel, 2, this.value, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
