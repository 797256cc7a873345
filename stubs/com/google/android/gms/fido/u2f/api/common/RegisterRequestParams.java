// Stand-in for the Play services parcelable RegisterRequestParams (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;

/**
 * A U2F register request: request id, timeout, application id and a display hint.
 */
public final class RegisterRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RegisterRequestParams> CREATOR = new Parcelable.Creator<RegisterRequestParams>() {
        @Override
        public RegisterRequestParams createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            Integer requestId = null;
            Double timeoutSeconds = null;
            Uri appId = null;
            String displayHint = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        requestId = ParcelReader.readIntegerObject(parcel, header);
                        break;
                    case 3:
                        timeoutSeconds = ParcelReader.readDoubleObject(parcel, header);
                        break;
                    case 4:
                        appId = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                        break;
                    case 5:
                        displayHint = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new RegisterRequestParams(requestId, timeoutSeconds, appId, displayHint);
        }

        @Override
        public RegisterRequestParams[] newArray(int size) {
            return new RegisterRequestParams[size];
        }
    };
    /**
     * Only the request id, timeout, app id and display hint are kept here, while the public Play
     * services class also carries a list of register requests, a list of registered keys and a
     * channel id value, so a parcel holding those fields loses them when read through this stub.
     */
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final String displayHint;

    public RegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.displayHint = displayHint;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        if (this.requestId != null) {
            ParcelReader.writeInt(parcel, 2, this.requestId);
        }
        if (this.timeoutSeconds != null) {
            ParcelReader.writeDouble(parcel, 3, this.timeoutSeconds);
        }
        ParcelReader.writeParcelable(parcel, 4, this.appId, flags, false);
        ParcelReader.writeString(parcel, 5, this.displayHint, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
