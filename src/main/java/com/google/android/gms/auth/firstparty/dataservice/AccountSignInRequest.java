/*
 * Gathers the inputs of an account sign-in: an app description, a captcha solution, account
 * credentials and three flags (creating an account, setup wizard in progress, browser flow). The
 * no-argument constructor fixes versionCode at 2 and leaves the rest null or false for package
 * code to set. The full constructor copies every argument as given. writeToParcel writes the seven
 * fields as numbers 1 to 7.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class AccountSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(1);
    final int versionCode;
    AppDescription appDescription;
    boolean creatingAccount;
    boolean setupWizardInProgress;
    CaptchaSolution captchaSolution;
    AccountCredentials accountCredentials;
    boolean browserFlow;

    public AccountSignInRequest() {
        this.versionCode = 2;
    }

    /**
     * No argument is checked, so a null app description, captcha solution or credentials are
     * stored as passed.
     */
    public AccountSignInRequest(int versionCode, AppDescription appDescription, boolean creatingAccount, boolean setupWizardInProgress, CaptchaSolution captchaSolution, AccountCredentials accountCredentials, boolean browserFlow) {
        this.versionCode = versionCode;
        this.appDescription = appDescription;
        this.creatingAccount = creatingAccount;
        this.setupWizardInProgress = setupWizardInProgress;
        this.captchaSolution = captchaSolution;
        this.accountCredentials = accountCredentials;
        this.browserFlow = browserFlow;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        // Field numbers run 1 to 7 in the order the fields are declared, with the three booleans
        // at 3, 4 and 7; a reader must use the same numbers.
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeParcelable(parcel, 2, this.appDescription, flags, false);
        ParcelReader.writeBoolean(parcel, 3, this.creatingAccount);
        ParcelReader.writeBoolean(parcel, 4, this.setupWizardInProgress);
        ParcelReader.writeParcelable(parcel, 5, this.captchaSolution, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.accountCredentials, flags, false);
        ParcelReader.writeBoolean(parcel, 7, this.browserFlow);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
