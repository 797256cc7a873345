// Stand-in for the Play services parcelable PublicKeyCredentialDescriptor (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.common.Transport;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * Names one credential by type and id, with the transports it can be reached on.
 */
public final class PublicKeyCredentialDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(5);
    public final String type;
    public final byte[] id;
    public final List<Transport> transports;

    /**
     * Stores type and id as given, unlike the Play services class, which parses the type into
     * PublicKeyCredentialType (an unknown name throws IllegalArgumentException) and rejects a null
     * id.
     */
    public PublicKeyCredentialDescriptor(String type, byte[] id, List<Transport> transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialDescriptor)) {
            return false;
        }
        PublicKeyCredentialDescriptor other = (PublicKeyCredentialDescriptor) obj;
        return CommonUtils.equal(this.type, other.type)
                && Arrays.equals(this.id, other.id)
                && CommonUtils.equal(this.transports, other.transports);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, Arrays.hashCode(this.id), this.transports});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.type, false);
        ParcelReader.writeByteArray(parcel, 3, this.id, false);
        ParcelReader.writeTypedList(parcel, 4, this.transports, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
