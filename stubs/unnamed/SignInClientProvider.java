// Stand-in for the Play services sign-in Storage (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Keeps the account of the last Google sign-in in shared preferences, as the Base64 text of its
 * parcel under {@link #KEY_ACCOUNT}.
 */
public final class SignInClientProvider {
    public static final String PREFERENCES = "com.google.android.gms.signin";
    public static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";
    private static SignInClientProvider instance;
    private final SharedPreferences preferences;

    private SignInClientProvider(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized SignInClientProvider getInstance(Context context) {
        if (instance == null) {
            instance = new SignInClientProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Returns the stored account, or null when none was stored. */
    public synchronized GoogleSignInAccount getAccount() {
        // The key holds the Base64 parcel itself; Play services' Storage keeps the account id
        // under it and the account and options as JSON under keys built from that id.
        String stored = this.preferences.getString(KEY_ACCOUNT, null);
        if (stored == null) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return (GoogleSignInAccount) GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Stores the account of a sign-in; null clears it. */
    public synchronized void saveAccount(GoogleSignInAccount account) {
        if (account == null) {
            this.preferences.edit().remove(KEY_ACCOUNT).apply();
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            account.writeToParcel(parcel, 0);
            this.preferences.edit().putString(KEY_ACCOUNT, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply();
        } finally {
            parcel.recycle();
        }
    }
}
