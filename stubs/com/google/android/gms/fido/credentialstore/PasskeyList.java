// Stand-in for the Play services parcelable PasskeyList (outside library, not rebuilt here).
package com.google.android.gms.fido.credentialstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/**
 * Credential ids of stored passkeys, each with whether it is discoverable.
 */
public final class PasskeyList extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(13);
    public final byte[][] credentialIds;
    public final boolean[] discoverable;

    public PasskeyList(byte[][] credentialIds, boolean[] discoverable) {
        this.credentialIds = credentialIds;
        this.discoverable = discoverable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.credentialIds != null) {
            int arrayStart = ParcelReader.beginVariableData(parcel, 1);
            parcel.writeInt(this.credentialIds.length);
            for (byte[] element : this.credentialIds) {
                parcel.writeByteArray(element);
            }
            ParcelReader.finishHeader(parcel, arrayStart);
        }
        if (this.discoverable != null) {
            int arrayStart = ParcelReader.beginVariableData(parcel, 2);
            parcel.writeBooleanArray(this.discoverable);
            ParcelReader.finishHeader(parcel, arrayStart);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
