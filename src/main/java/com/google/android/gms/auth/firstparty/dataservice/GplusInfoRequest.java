/*
 * Carries a captcha solution and an account, given either as an Account or as a deprecated name
 * string, with a versionCode. The no-argument constructor fixes versionCode at 2 and leaves the
 * rest null. The full constructor builds the Account from the name when none is given.
 * writeToParcel writes versionCode, the name, the captcha solution and the Account as fields 1 to
 * 4.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class GplusInfoRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(12);
    CaptchaSolution captchaSolution;
    @Deprecated
    String accountName;
    Account account;
    final int versionCode;

    /**
     * versionCode is final, so 2 is fixed here; the other fields start null for package code to
     * set.
     */
    public GplusInfoRequest() {
        this.versionCode = 2;
    }

    public GplusInfoRequest(int versionCode, String accountName, CaptchaSolution captchaSolution, Account account) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        this.captchaSolution = captchaSolution;
        // A non-empty accountName with a null account yields an Account of type com.google. A
        // given Account is kept even if accountName differs from its name.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            this.account = new Account(accountName, "com.google");
        } else {
            this.account = account;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeParcelable(parcel, 3, this.captchaSolution, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.account, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
