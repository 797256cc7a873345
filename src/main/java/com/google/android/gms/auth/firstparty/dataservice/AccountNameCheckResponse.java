/*
 * Carries the result of an account-name check: a status string, a list of suggestions, a detail
 * string and an optional captcha challenge. All fields are final and set only in the constructor.
 * writeToParcel writes them as field numbers 2 to 5, with no field 1.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

public class AccountNameCheckResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(18);
    final String status;
    /**
     * Raw List held by reference, not copied, so later changes to the caller's list show through
     * this object. Element types are not checked here.
     */
    final List suggestions;
    final String detail;
    final CaptchaChallenge captchaChallenge;

    public AccountNameCheckResponse(String status, List suggestions, String detail, CaptchaChallenge captchaChallenge) {
        this.status = status;
        this.suggestions = suggestions;
        this.detail = detail;
        this.captchaChallenge = captchaChallenge;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String status = this.status;
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, status, false);
        ParcelReader.writeList(parcel, 3, this.suggestions);
        ParcelReader.writeString(parcel, 4, this.detail, false);
        ParcelReader.writeParcelable(parcel, 5, this.captchaChallenge, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
