// Stand-in for the Play services parcelable BrowserOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.ChromeOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ByteString;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * What a browser adds to a FIDO call: its package, the client data hash and its Chrome options.
 */
public final class BrowserOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);
    public final String packageName;
    public final ByteString clientDataHash;
    public final ChromeOptions chromeOptions;

    public BrowserOptions(String packageName, ByteString clientDataHash, ChromeOptions chromeOptions) {
        this.packageName = packageName;
        this.clientDataHash = clientDataHash;
        this.chromeOptions = chromeOptions;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BrowserOptions)) {
            return false;
        }
        BrowserOptions other = (BrowserOptions) obj;
        return CommonUtils.equal(this.packageName, other.packageName)
                && CommonUtils.equal(this.clientDataHash, other.clientDataHash)
                && CommonUtils.equal(this.chromeOptions, other.chromeOptions);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.packageName, this.clientDataHash, this.chromeOptions});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.packageName, false);
        ParcelReader.writeByteArray(parcel, 3, this.clientDataHash == null ? null : this.clientDataHash.toByteArray(), false);
        ParcelReader.writeParcelable(parcel, 4, this.chromeOptions, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
