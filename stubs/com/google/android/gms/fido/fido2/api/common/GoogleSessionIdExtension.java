// Stand-in for the Play services parcelable GoogleSessionIdExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * Carries the id of the sign-in session.
 */
public final class GoogleSessionIdExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSessionIdExtension> CREATOR = new Parcelable.Creator<GoogleSessionIdExtension>() {
        @Override
        public GoogleSessionIdExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            long sessionId = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        sessionId = ParcelReader.readLong(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new GoogleSessionIdExtension(sessionId);
        }

        @Override
        public GoogleSessionIdExtension[] newArray(int size) {
            return new GoogleSessionIdExtension[size];
        }
    };
    public final long sessionId;

    public GoogleSessionIdExtension(long sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleSessionIdExtension)) {
            return false;
        }
        GoogleSessionIdExtension other = (GoogleSessionIdExtension) obj;
        return this.sessionId == other.sessionId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.sessionId});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.sessionId);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
