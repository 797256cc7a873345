// Stand-in for the Play services parcelable CaptchaSolution (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * The answer to a captcha.
 */
public final class CaptchaSolution extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(18);
    public final int version;
    public final String token;
    public final String answer;

    public CaptchaSolution(int version, String token, String answer) {
        this.version = version;
        this.token = token;
        this.answer = answer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.token, false);
        ParcelReader.writeString(parcel, 3, this.answer, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
