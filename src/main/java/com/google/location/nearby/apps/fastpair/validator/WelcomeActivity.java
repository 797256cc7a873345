/*
 * Holds the sign-in screen: an OAuth2Helper drives sign-in and reports account changes to a
 * TextUpdateCallback. Sign-in launches through the helper's launcher, sign-out clears the stored
 * and current account, and both signed-in actions open ConsoleActivity.
 */
package com.google.location.nearby.apps.fastpair.validator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.FailingTask;
import unnamed.OAuth2Helper;
import unnamed.OAuthController;
import unnamed.SignInClientProvider;
import unnamed.TextUpdateCallback;

/**
 * The launcher: signs the user in with Google, shows the signed-in account and leads on to the
 * console. What shows for a signed-in or signed-out user is set by {@link TextUpdateCallback}.
 */
public class WelcomeActivity extends BaseActivity {
    /** Sign-in launched from this screen and not answered yet. */
    public Object pendingCallback;
    public TextView titleView;
    public TextView subtitleView;
    private OAuth2Helper oauth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        titleView = (TextView) findViewById(R.id.welcome_title);
        subtitleView = (TextView) findViewById(R.id.welcome_subtitle);
        TextUpdateCallback callback = new TextUpdateCallback(this, 1);
        // The helper reports to the same callback that the next line primes as signed out.
        oauth = new OAuth2Helper(this, callback);
        // Signed out until the stored account (if any) is applied when the screen starts.
        callback.onAccountIdChanged(null);
        findViewById(R.id.sign_in_button).setOnClickListener(v -> signIn());
        findViewById(R.id.logout_button).setOnClickListener(v -> signOut());
        // The first signed-in action opens the console as it is; its first load starts on
        // creation.
        findViewById(R.id.signed_in_action_first).setOnClickListener(
                v -> startActivity(new Intent(this, ConsoleActivity.class)));
        // The second action opens the console with its lookup dialog already up.
        findViewById(R.id.signed_in_action_second).setOnClickListener(
                v -> startActivity(new Intent(this, ConsoleActivity.class)
                        .putExtra(ConsoleActivity.EXTRA_OPEN_LOOKUP, true)));
    }

    /** Starts Google sign-in for the result the helper registered under its key. */
    private void signIn() {
        FailingTask launcher = (FailingTask) oauth.fragment;
        OAuthController registry = launcher.owner;
        Number requestCode = (Number) registry.b.get(launcher.tag);
        registry.d.add(launcher.tag);
        pendingCallback = launcher;
        registry.g(requestCode.intValue(), launcher.converter, null);
    }

    /** Forgets the account: the stored sign-in, the helper's account and the views. */
    private void signOut() {
        // The stored account is cleared first, then the helper's, and updateAccountId runs last so
        // it sees no account.
        SignInClientProvider.getInstance(this).saveAccount(null);
        oauth.account = null;
        oauth.updateAccountId();
    }
}
