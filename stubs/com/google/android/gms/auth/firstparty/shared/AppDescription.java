// Stand-in for the Play services parcelable AppDescription (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Describes the calling app: uid, package, signature, name and whether it is trusted.
 */
public final class AppDescription extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(15);
    public final int version;
    public final int callingUid;
    public final String callingPackage;
    public final String callingSignature;
    public final String sessionId;
    public final boolean isTrusted;

    public AppDescription(int version, int callingUid, String callingPackage, String callingSignature, String sessionId, boolean isTrusted) {
        this.version = version;
        this.callingUid = callingUid;
        this.callingPackage = callingPackage;
        this.callingSignature = callingSignature;
        this.sessionId = sessionId;
        this.isTrusted = isTrusted;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeInt(parcel, 2, this.callingUid);
        ParcelReader.writeString(parcel, 3, this.callingPackage, false);
        ParcelReader.writeString(parcel, 4, this.callingSignature, false);
        ParcelReader.writeString(parcel, 5, this.sessionId, false);
        ParcelReader.writeBoolean(parcel, 6, this.isTrusted);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
