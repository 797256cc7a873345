// Stand-in for the Play services parcelable SignRequestParams (outside library, not rebuilt here).
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;

/**
 * A U2F sign request: request id, timeout, application id, the default challenge and a display hint.
 */
public final class SignRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignRequestParams> CREATOR = new Parcelable.Creator<SignRequestParams>() {
        @Override
        public SignRequestParams createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            Integer requestId = null;
            Double timeoutSeconds = null;
            Uri appId = null;
            byte[] defaultSignChallenge = null;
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
                        defaultSignChallenge = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 6:
                        displayHint = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new SignRequestParams(requestId, timeoutSeconds, appId, defaultSignChallenge, displayHint);
        }

        @Override
        public SignRequestParams[] newArray(int size) {
            return new SignRequestParams[size];
        }
    };
    /**
     * Only the request id, timeout, app id, default sign challenge and display hint are kept here,
     * while the public Play services class also carries a list of registered keys and a channel id
     * value, so a parcel holding those fields loses them when read through this stub.
     */
    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final byte[] defaultSignChallenge;
    public final String displayHint;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, byte[] defaultSignChallenge, String displayHint) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.defaultSignChallenge = defaultSignChallenge;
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
        ParcelReader.writeByteArray(parcel, 5, this.defaultSignChallenge, false);
        ParcelReader.writeString(parcel, 6, this.displayHint, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
