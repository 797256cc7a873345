package com.google.location.nearby.apps.fastpair.validator;

import static com.google.location.nearby.apps.fastpair.validator.ConsoleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.TestDeviceFragment;

/** Submitting from the device's test list: the verdict is kept and the result goes to the console. */
@RunWith(RobolectricTestRunner.class)
public final class SubmitActivityTest {
    private static final long BUDS = 0x123456;
    private static final String EXTRA_PREFIX = "com.google.location.nearby.apps.fastpair.validator.";

    private ConsoleTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ConsoleTestSupport();
    }

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void submitStoresTheVerdictAndPostsTheResult() throws Exception {
        assertTrue(support.signIn());
        ConsoleActivity console = openTestList();

        Intent submit = submit(console);

        SharedPreferences prefs = console.getSharedPreferences("sharedPrefsMain", Context.MODE_PRIVATE);
        assertNotEquals(0L, prefs.getLong("submit_time_123456", 0L));
        assertTrue(prefs.contains("test_status_123456"));
        assertEquals(SubmitActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("123456", submit.getStringExtra(EXTRA_PREFIX + "EXTRA_MODEL_ID"));
        assertFalse(submit.getBooleanExtra(EXTRA_PREFIX + "EXTRA_IS_SANDBOX_MODE", true));

        SubmitActivity screen = Robolectric.buildActivity(SubmitActivity.class, submit).setup().get();
        assertNotNull(screen.findViewById(R.id.device_card));
        assertNotNull(screen.findViewById(R.id.test_info));
        TextView status = (TextView) screen.findViewById(R.id.submit_status);
        waitFor(() -> status.getText().toString().equals(screen.getString(R.string.submit_posted)));

        assertEquals(screen.getString(R.string.submit_posted), status.getText().toString());
        JSONObject stored = new JSONObject(support.request("GET",
                "/nearbydevices-pa.googleapis.com/v1/validationresults/" + BUDS, null)).getJSONObject("testInfo");
        assertEquals(Long.toString(BUDS), stored.getString("deviceId"));
        assertEquals(Build.DEVICE, stored.getJSONObject("androidBuildInfo").getString("buildDevice"));
    }

    @Test
    public void inSandboxModeNothingIsPosted() throws Exception {
        assertTrue(support.signIn());
        Intent submit = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubmitActivity.class)
                .putExtra(EXTRA_PREFIX + "EXTRA_MODEL_ID", "123456")
                .putExtra(EXTRA_PREFIX + "EXTRA_IS_SANDBOX_MODE", true);

        SubmitActivity screen = Robolectric.buildActivity(SubmitActivity.class, submit).setup().get();

        assertEquals(screen.getString(R.string.submit_sandbox),
                ((TextView) screen.findViewById(R.id.submit_status)).getText().toString());
        JSONObject stored = new JSONObject(support.request("GET",
                "/nearbydevices-pa.googleapis.com/v1/validationresults/" + BUDS, null)).getJSONObject("testInfo");
        assertEquals("husky", stored.getJSONObject("androidBuildInfo").getString("buildDevice"));
    }

    /** Opens the console and the Fast Pair test list of the buds. */
    private static ConsoleActivity openTestList() {
        ConsoleActivity console = ConsoleActivityTest.openConsole();
        ConsoleActivityTest.tap(console, BUDS);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> ConsoleActivityTest.testList(console) != null && ConsoleActivityTest.testList(console).P != null);
        return console;
    }

    /** Taps Submit (confirming when the run did not pass) and returns the screen it starts. */
    private static Intent submit(ConsoleActivity console) {
        TestDeviceFragment tests = ConsoleActivityTest.testList(console);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tests.P.findViewById(R.id.submit_button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        if (confirm != before && confirm != null && confirm.isShowing()) {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(console).getNextStartedActivity();
    }
}
