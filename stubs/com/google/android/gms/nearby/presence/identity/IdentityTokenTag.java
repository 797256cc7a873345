// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.identity.IdentityTokenTag (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence identity token tag, with its fields by id: hmacTag (1), baseIv (2), aad (3).
 */
public class IdentityTokenTag extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(6);
    public final byte[] hmacTag;
    public final byte[] baseIv;
    public final byte[] aad;

    public IdentityTokenTag(byte[] hmacTag, byte[] baseIv, byte[] aad) {
        this.hmacTag = hmacTag;
        this.baseIv = baseIv;
        this.aad = aad;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IdentityTokenTag)) {
            return false;
        }
        IdentityTokenTag other = (IdentityTokenTag) o;
        return Arrays.equals(this.hmacTag, other.hmacTag) &&
                Arrays.equals(this.baseIv, other.baseIv) &&
                Arrays.equals(this.aad, other.aad);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.hmacTag, this.baseIv, this.aad});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.hmacTag, false);
        ParcelReader.writeByteArray(parcel, 2, this.baseIv, false);
        ParcelReader.writeByteArray(parcel, 3, this.aad, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
