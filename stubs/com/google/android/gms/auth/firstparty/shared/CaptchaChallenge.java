// Stand-in for the Play services parcelable CaptchaChallenge (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * A captcha to solve: its token, its url and its image.
 */
public final class CaptchaChallenge extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(17);
    public final String token;
    public final String url;
    public final Bitmap image;

    public CaptchaChallenge(String token, String url, Bitmap image) {
        this.token = token;
        this.url = url;
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.token, false);
        ParcelReader.writeString(parcel, 3, this.url, false);
        ParcelReader.writeParcelable(parcel, 4, this.image, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
