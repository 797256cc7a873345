/*
 * Drives WelcomeActivity under Robolectric, where sign-in goes through SignInHubActivity and
 * SignInStandIn.ACCOUNT_PROPERTY sets the account it yields. Without that property, signing in
 * leaves the screen signed out. signIn passes the hub's result back by hand, since Robolectric
 * only records activities started for a result. clearAccount removes the property and the saved
 * account after each test so nothing carries over, and assertSignedOut lists which views the
 * signed-out state shows and hides.
 */
package com.google.location.nearby.apps.fastpair.validator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.SignInClientProvider;
import unnamed.SignInStandIn;

/** The launcher: signed out at first, signing in shows the account, signing out goes back. */
@RunWith(RobolectricTestRunner.class)
public final class WelcomeActivityTest {
    private static final String ACCOUNT = "tester@example.com";

    @After
    public void clearAccount() {
        System.clearProperty(SignInStandIn.ACCOUNT_PROPERTY);
        SignInClientProvider.getInstance(RuntimeEnvironment.getApplication()).saveAccount(null);
    }

    @Test
    public void opensSignedOut() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertSignedOut(welcome);
    }

    @Test
    public void signInShowsTheAccountAndSignOutReturnsToSignedOut() {
        System.setProperty(SignInStandIn.ACCOUNT_PROPERTY, ACCOUNT);
        // The property is set before signing in, so the hub yields this account.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        signIn(welcome);

        assertEquals(welcome.getString(R.string.welcome_logged_in_title), welcome.titleView.getText().toString());
        assertEquals(View.VISIBLE, welcome.subtitleView.getVisibility());
        assertEquals(ACCOUNT, welcome.subtitleView.getText().toString());
        assertEquals(View.GONE, welcome.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.signed_in_panel).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.signed_in_action_first).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.signed_in_action_second).getVisibility());

        welcome.findViewById(R.id.signed_in_action_first).performClick();
        // The first signed-in action opens the console; Robolectric only records the start.
        assertEquals(ConsoleActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        welcome.findViewById(R.id.logout_button).performClick();
        // Logging out returns every view to its signed-out state.
        assertSignedOut(welcome);
    }

    @Test
    public void cancelledSignInStaysSignedOut() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        signIn(welcome);

        assertSignedOut(welcome);
    }

    @Test
    public void storedAccountIsShownWhenTheScreenStarts() {
        System.setProperty(SignInStandIn.ACCOUNT_PROPERTY, ACCOUNT);
        // The hub is built on its own, before the welcome screen exists, so the screen can learn
        // the account only from what is saved, not from an activity result.
        Robolectric.buildActivity(SignInHubActivity.class).setup();

        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        // The account appears only after posted work runs, so the test polls for up to 10 s.
        waitForMainLooper(() -> ACCOUNT.equals(welcome.subtitleView.getText().toString()));

        assertEquals(ACCOUNT, welcome.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.signed_in_panel).getVisibility());
    }

    /** Taps sign-in and hands the sign-in activity's answer back to the screen. */
    private static void signIn(WelcomeActivity welcome) {
        welcome.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
        // The hub gets a copy of the request intent; its result code and result intent are then
        // given to the welcome screen as the answer to that same request.
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, new Intent(request.intent)).setup().get();
        ShadowActivity hubShadow = shadowOf(hub);
        shadowOf(welcome).receiveResult(request.intent, hubShadow.getResultCode(), hubShadow.getResultIntent());
        // Runs what receiving the result posted, so the views reflect it before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like ConsoleTestSupport.waitFor, but with a 10 s limit and no final idle after done becomes
     * true; on timeout it also returns quietly.
     */
    static void waitForMainLooper(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void assertSignedOut(WelcomeActivity welcome) {
        assertEquals(welcome.getString(R.string.welcome_logged_out_title), welcome.titleView.getText().toString());
        assertEquals(View.GONE, welcome.subtitleView.getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.signed_in_panel).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.signed_in_action_first).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.signed_in_action_second).getVisibility());
    }
}
