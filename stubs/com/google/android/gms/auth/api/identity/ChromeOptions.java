// Stand-in for the Play services parcelable ChromeOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Options given by the Chrome browser to a sign-in or FIDO call.
 */
public final class ChromeOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(2);
    public final String backupToken;
    public final String contextHash;
    public final boolean useBuiltInBiometricPrompt;
    public final boolean recordHashes;
    public final boolean directHashCalls;
    public final boolean signInWithHashRequests;
    public final boolean signInWithPasswordRequests;

    public ChromeOptions(String backupToken, String contextHash, boolean useBuiltInBiometricPrompt, boolean recordHashes, boolean directHashCalls, boolean signInWithHashRequests, boolean signInWithPasswordRequests) {
        this.backupToken = backupToken;
        this.contextHash = contextHash;
        this.useBuiltInBiometricPrompt = useBuiltInBiometricPrompt;
        this.recordHashes = recordHashes;
        this.directHashCalls = directHashCalls;
        this.signInWithHashRequests = signInWithHashRequests;
        this.signInWithPasswordRequests = signInWithPasswordRequests;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChromeOptions)) {
            return false;
        }
        ChromeOptions other = (ChromeOptions) obj;
        return CommonUtils.equal(this.backupToken, other.backupToken)
                && CommonUtils.equal(this.contextHash, other.contextHash)
                && this.useBuiltInBiometricPrompt == other.useBuiltInBiometricPrompt
                && this.recordHashes == other.recordHashes
                && this.directHashCalls == other.directHashCalls
                && this.signInWithHashRequests == other.signInWithHashRequests
                && this.signInWithPasswordRequests == other.signInWithPasswordRequests;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.backupToken, this.contextHash, this.useBuiltInBiometricPrompt, this.recordHashes, this.directHashCalls, this.signInWithHashRequests, this.signInWithPasswordRequests});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.backupToken, false);
        ParcelReader.writeString(parcel, 2, this.contextHash, false);
        ParcelReader.writeBoolean(parcel, 3, this.useBuiltInBiometricPrompt);
        ParcelReader.writeBoolean(parcel, 4, this.recordHashes);
        ParcelReader.writeBoolean(parcel, 5, this.directHashCalls);
        ParcelReader.writeBoolean(parcel, 6, this.signInWithHashRequests);
        ParcelReader.writeBoolean(parcel, 7, this.signInWithPasswordRequests);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
