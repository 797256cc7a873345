// Stand-in for the Play services parcelable HybridRequestData (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * Data of a hybrid (caBLE) request: routing id, tunnel server domain and client data.
 */
public final class HybridRequestData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(0);
    public final String routingId;
    public final String tunnelServerDomain;
    public final String clientData;

    public HybridRequestData(String routingId, String tunnelServerDomain, String clientData) {
        this.routingId = routingId;
        this.tunnelServerDomain = tunnelServerDomain;
        this.clientData = clientData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.routingId, false);
        ParcelReader.writeString(parcel, 2, this.tunnelServerDomain, false);
        ParcelReader.writeString(parcel, 3, this.clientData, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
