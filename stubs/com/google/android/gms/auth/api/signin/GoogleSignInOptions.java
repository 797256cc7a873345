// Stand-in for the Play services GoogleSignInOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.AuthParcelCreator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * What a Google sign-in asks for: the scopes, an account, id token and server auth code requests,
 * the server client id, the hosted domain and the option extensions keyed by their type.
 */
public final class GoogleSignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(12);
    /** The email scope. */
    public static final Scope b = new Scope("email");
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions f;

    static {
        ArrayList<Scope> scopes = new ArrayList<>();
        scopes.add(new Scope("openid"));
        scopes.add(new Scope("profile"));
        f = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap<>(), null);
    }

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** Keys the parcelled extensions by their type; a null list gives an empty map. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> b(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }

    /** Scopes compare as a set; the extensions and the log session id are not compared. */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleSignInOptions)) {
            return false;
        }
        GoogleSignInOptions other = (GoogleSignInOptions) obj;
        return new HashSet<>(this.scopes).equals(new HashSet<>(other.scopes))
                && CommonUtils.equal(this.account, other.account)
                && this.idTokenRequested == other.idTokenRequested
                && this.serverAuthCodeRequested == other.serverAuthCodeRequested
                && this.forceCodeForRefreshToken == other.forceCodeForRefreshToken
                && CommonUtils.equal(this.serverClientId, other.serverClientId)
                && CommonUtils.equal(this.hostedDomain, other.hostedDomain);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{new HashSet<>(this.scopes), this.account, this.idTokenRequested, this.serverAuthCodeRequested, this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeTypedList(parcel, 2, this.scopes, false);
        ParcelReader.writeParcelable(parcel, 3, this.account, flags, false);
        ParcelReader.writeBoolean(parcel, 4, this.idTokenRequested);
        ParcelReader.writeBoolean(parcel, 5, this.serverAuthCodeRequested);
        ParcelReader.writeBoolean(parcel, 6, this.forceCodeForRefreshToken);
        ParcelReader.writeString(parcel, 7, this.serverClientId, false);
        ParcelReader.writeString(parcel, 8, this.hostedDomain, false);
        ParcelReader.writeTypedList(parcel, 9, new ArrayList<>(this.extensions.values()), false);
        ParcelReader.writeString(parcel, 10, this.logSessionId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
