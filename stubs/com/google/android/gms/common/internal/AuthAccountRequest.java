// Stand-in for Play services' AuthAccountRequest (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Request for an account accessor with the given scopes. */
public final class AuthAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(19);

    public final int version;
    public final IBinder accountAccessor;
    public final Scope[] scopes;
    public final Integer oauthPolicy;
    public final Integer policyAction;
    public final Account account;
    public final boolean allowOnlineAccess;

    public AuthAccountRequest(int version, IBinder accountAccessor, Scope[] scopes, Integer oauthPolicy, Integer policyAction, Account account, boolean allowOnlineAccess) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.oauthPolicy = oauthPolicy;
        this.policyAction = policyAction;
        this.account = account;
        this.allowOnlineAccess = allowOnlineAccess;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthAccountRequest)) {
            return false;
        }
        AuthAccountRequest other = (AuthAccountRequest) obj;
        return version == other.version
                && Objects.equals(accountAccessor, other.accountAccessor)
                && java.util.Arrays.equals(scopes, other.scopes)
                && Objects.equals(oauthPolicy, other.oauthPolicy)
                && Objects.equals(policyAction, other.policyAction)
                && Objects.equals(account, other.account)
                && allowOnlineAccess == other.allowOnlineAccess;
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, accountAccessor, java.util.Arrays.hashCode(scopes), oauthPolicy, policyAction, account, allowOnlineAccess);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeIBinder(parcel, 2, accountAccessor, false);
        ParcelReader.writeTypedArray(parcel, 3, scopes, flags);
        if (oauthPolicy != null) {
            ParcelReader.writeInt(parcel, 4, oauthPolicy);
        }
        if (policyAction != null) {
            ParcelReader.writeInt(parcel, 5, policyAction);
        }
        ParcelReader.writeParcelable(parcel, 6, account, flags, false);
        ParcelReader.writeBoolean(parcel, 7, allowOnlineAccess);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
