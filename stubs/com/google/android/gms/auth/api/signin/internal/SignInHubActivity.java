// Stand-in for Play services' Google sign-in activity (host, not rebuilt here).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import unnamed.SignInStandIn;

/**
 * Answers the sign-in intent at once: the run's account when it names one (result OK with
 * "googleSignInAccount"), otherwise a cancelled sign-in (status 12501 in "googleSignInStatus").
 */
public final class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Play services runs an interactive sign-in in this activity, while this stub shows no UI
        // at all.
        GoogleSignInAccount account = SignInStandIn.signIn(this);
        Intent data = new Intent();
        if (account != null) {
            data.putExtra("googleSignInAccount", account);
            setResult(RESULT_OK, data);
        } else {
            data.putExtra("googleSignInStatus", new Status(12501));
            setResult(RESULT_CANCELED, data);
        }
        finish();
    }
}
