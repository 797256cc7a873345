// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelableRequest (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections parcelable request, with its fields by id: requestNumber (1), requestUri (2),
 * requestText (3), customHeaders (4).
 */
public class ParcelableRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(8);
    public final long requestNumber;
    public final Uri requestUri;
    public final String requestText;
    public final ParcelableCustomHeader[] customHeaders;

    public ParcelableRequest(long requestNumber, Uri requestUri, String requestText, ParcelableCustomHeader[] customHeaders) {
        this.requestNumber = requestNumber;
        this.requestUri = requestUri;
        this.requestText = requestText;
        this.customHeaders = customHeaders;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParcelableRequest)) {
            return false;
        }
        ParcelableRequest other = (ParcelableRequest) o;
        return this.requestNumber == other.requestNumber &&
                Objects.equals(this.requestUri, other.requestUri) &&
                Objects.equals(this.requestText, other.requestText) &&
                Arrays.deepEquals(this.customHeaders, other.customHeaders);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.requestNumber, this.requestUri, this.requestText, this.customHeaders});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.requestNumber);
        ParcelReader.writeParcelable(parcel, 2, this.requestUri, flags, false);
        ParcelReader.writeString(parcel, 3, this.requestText, false);
        ParcelReader.writeTypedArray(parcel, 4, this.customHeaders, flags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
