// Stand-in for the Play services parcelable GetPhoneNumberHintIntentRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Asks for the intent that shows the phone number hint picker.
 */
public final class GetPhoneNumberHintIntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(9);
    public final int theme;

    public GetPhoneNumberHintIntentRequest(int theme) {
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.theme);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
