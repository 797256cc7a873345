/*
 * Exercises the submit flow against the console server from ConsoleTestSupport, with the test
 * account signed in before each test and everything cleared after. openTestList opens the console,
 * taps the BUDS model, picks the first dialog item and waits for the test list. log puts verdicts
 * into ResultLogger. submit taps Submit, confirms and returns the intent of the SubmitActivity it
 * starts. stored reads the model's testInfo back from the server, so a test can compare what was
 * held before and after confirming.
 */
package com.google.location.nearby.apps.fastpair.validator;

import static com.google.location.nearby.apps.fastpair.validator.ConsoleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.libraries.aplos.contrib.table.TableView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.MessageBuilder;
import unnamed.PairingResultProto;
import unnamed.ResultLogger;
import unnamed.TestDeviceFragment;
import unnamed.TestResult;

/**
 * Submitting from the device's test list: the verdict is kept, and the result with the firmware
 * version typed on the submit screen goes to the console when the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public final class SubmitActivityTest {
    /**
     * The model id used both for the tap in the console and in the server path; the test expects
     * the submit-time key to end in this id written in hex, 123456.
     */
    private static final long BUDS = 0x123456;
    private static final String EXTRA_PREFIX = "com.google.location.nearby.apps.fastpair.validator.";

    private ConsoleTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ConsoleTestSupport();
        assertTrue(support.signIn());
    }

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void confirmingSendsTheResultsWithTheTypedFirmwareVersion() throws Exception {
        ConsoleActivity console = openTestList();
        log("Initial pairing", TestResult.SUCCESS);
        log("Subsequent pairing", TestResult.FAILURE);

        SubmitActivity screen = Robolectric.buildActivity(SubmitActivity.class, submit(console)).setup().get();
        // Opening the submit screen has already stored a nonzero time under the model's key.
        assertNotEquals(0L, console.getSharedPreferences("sharedPrefsMain", Context.MODE_PRIVATE)
                .getLong("submit_time_123456", 0L));
        // Both results are in the table (rows alternate with separators), and nothing was sent yet.
        assertEquals(3, ((ViewGroup) ((TableView) screen.findViewById(R.id.test_info_table)).bodyView).getChildCount());
        // "husky" is what the server data holds before anything is sent; it turns into
        // Build.DEVICE only after confirming, which shows the upload happened at that step.
        assertEquals("husky", stored().getJSONObject("androidBuildInfo").getString("buildDevice"));
        ((EditText) screen.findViewById(R.id.firmware_version)).setText("1.2.3");
        // Typing a version switches the status text to the manual-entry message.
        assertEquals(screen.getString(R.string.firmware_status_manual_entry),
                ((TextView) screen.findViewById(R.id.test_status)).getText().toString());
        screen.findViewById(R.id.submit_send).performClick();
        TextView status = (TextView) screen.findViewById(R.id.submit_status);
        // The upload finishes off the main thread, so the test polls for up to 20 s until the
        // status shows the posted message.
        waitFor(() -> status.getText().toString().equals(screen.getString(R.string.submit_posted)));

        JSONObject stored = stored();
        assertEquals(Build.DEVICE, stored.getJSONObject("androidBuildInfo").getString("buildDevice"));
        assertEquals("1.2.3", stored.getJSONObject("firmwareInfo").getString("version"));
        assertEquals("MANUAL_ENTRY", stored.getJSONObject("firmwareInfo").getString("inputMethod"));
        JSONArray metrics = stored.getJSONArray("metrics");
        // The metrics keep the order in which log recorded the results: the success first, then
        // the failure.
        assertEquals(2, metrics.length());
        assertEquals("Initial pairing", metrics.getJSONObject(0).getString("name"));
        assertEquals("SUCCESS", metrics.getJSONObject(0).getString("result"));
        assertEquals("Subsequent pairing", metrics.getJSONObject(1).getString("name"));
        assertEquals("FAILURE", metrics.getJSONObject(1).getString("result"));
    }

    @Test
    public void inSandboxModeConfirmingSendsNothing() throws Exception {
        ConsoleActivity console = openTestList();
        log("Initial pairing", TestResult.SUCCESS);
        // The list of a model found in sandbox mode.
        ConsoleActivityTest.testList(console).l.putBoolean(EXTRA_PREFIX + "EXTRA_IS_SANDBOX_MODE", true);

        SubmitActivity screen = Robolectric.buildActivity(SubmitActivity.class, submit(console)).setup().get();
        screen.findViewById(R.id.submit_send).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.submit_sandbox),
                ((TextView) screen.findViewById(R.id.submit_status)).getText().toString());
        // The stored device is still the seed value, so nothing reached the server.
        assertEquals("husky", stored().getJSONObject("androidBuildInfo").getString("buildDevice"));
    }

    /** The model's validation result as the console holds it. */
    private JSONObject stored() throws Exception {
        // request throws IOException on an error status, so a missing result fails the test here.
        return new JSONObject(support.request("GET",
                "/nearbydevices-pa.googleapis.com/v1/validationresults/" + BUDS, null)).getJSONObject("testInfo");
    }

    /** A test of the list ended with the verdict. */
    private static void log(String name, TestResult verdict) {
        // Sets the proto's name and result fields on the builder's instance, with the verdict
        // stored as its getNumber value, then builds the proto and logs it.
        MessageBuilder builder = new MessageBuilder(PairingResultProto.DEFAULT_INSTANCE);
        ((PairingResultProto) builder.instance).name = name;
        ((PairingResultProto) builder.instance).result = verdict.getNumber();
        ResultLogger.getInstance().log((PairingResultProto) builder.build());
    }

    /** Opens the console and the Fast Pair test list of the buds. */
    private static ConsoleActivity openTestList() {
        ConsoleActivity console = ConsoleActivityTest.openConsole();
        ConsoleActivityTest.tap(console, BUDS);
        // Picks the first item of the dialog that the tap opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Waits until the console has a test list whose P is set, because submit reads the Submit
        // button from P.
        waitFor(() -> ConsoleActivityTest.testList(console) != null && ConsoleActivityTest.testList(console).P != null);
        return console;
    }

    /** Taps Submit, confirms (the run did not pass) and returns the screen it starts. */
    private static Intent submit(ConsoleActivity console) {
        TestDeviceFragment tests = ConsoleActivityTest.testList(console);
        tests.P.findViewById(R.id.submit_button).performClick();
        // Confirms the dialog that Submit raises; the idle lets the confirmation start the next
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Robolectric only records started activities, so the caller builds SubmitActivity itself
        // from this intent.
        Intent screen = shadowOf(console).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), screen.getComponent().getClassName());
        return screen;
    }
}
