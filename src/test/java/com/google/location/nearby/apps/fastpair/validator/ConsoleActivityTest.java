/*
 * Drives the console activity under Robolectric against the server reached through
 * ConsoleTestSupport. Each test signs in, opens the activity and waits with waitFor for its
 * background work. It then reads the adapter's current list, views, dialogs, toasts and started
 * intents. A fresh support object is made before every test and closed after it. Some tests change
 * system properties or the shared ResultLogger. The sandbox test builds the in-test service and
 * destroys it in a finally block. The static helpers find rows, tap them and open dialogs much as
 * a user would.
 */
package com.google.location.nearby.apps.fastpair.validator;

import static com.google.location.nearby.apps.fastpair.validator.ConsoleTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import unnamed.ConsoleModel;
import unnamed.ConsoleViewHolder;
import unnamed.FastPairInTestControllerProxy;
import unnamed.LookupDialogFragment;
import unnamed.MenuContentFragment;
import unnamed.ResultLogger;
import unnamed.SandboxDialogFragment;
import unnamed.SandboxViewModel;
import unnamed.TestDeviceFragment;

/** The console against the replacement server: the list, refresh, errors, lookup, rows and menu. */
@RunWith(RobolectricTestRunner.class)
public final class ConsoleActivityTest {
    /**
     * Model ids of the two models the signed-in account lists. BUDS starts with a stored result
     * and SPEAKER without one; BUDS appears as the hex text 0x123456.
     */
    private static final long BUDS = 0x123456;
    private static final long SPEAKER = 0xABCDEF;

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
    public void listsTheAccountsModelsWithTheirLastResult() {
        assertTrue(support.signIn());
        // openConsole returns only after both rows carry their loaded results.
        ConsoleActivity console = openConsole();

        ConsoleModel buds = row(console, BUDS);
        assertEquals("Test Buds", buds.name);
        assertEquals("0x123456", buds.modelIdHex);
        // The result text joins the stored build device and the completion date.
        assertEquals("husky - 03/01/26", buds.validationResultContent);
        ConsoleModel speaker = row(console, SPEAKER);
        // A model with no stored result shows the no-result string rather than an empty text.
        assertEquals(console.getString(R.string.console_no_test_result), speaker.validationResultContent);
        // Only the models of the account's projects with the console label are listed.
        assertEquals(2, console.adapter.getCurrentList().size());
        assertEquals(View.GONE, console.footerView.getVisibility());
        assertEquals(View.GONE, console.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void refreshShowsAResultPostedMeanwhile() throws Exception {
        assertTrue(support.signIn());
        ConsoleActivity console = openConsole();
        // The result is posted straight to the server after the list has loaded, so the row
        // changes only when the console asks again.
        support.request("POST", "/nearbydevices-pa.googleapis.com/v1/validationresults/" + SPEAKER,
                "{\"testInfo\": {\"deviceId\": \"" + SPEAKER + "\", \"androidBuildInfo\": {\"buildManufacturer\": \"Google\","
                        + " \"buildDevice\": \"shiba\", \"buildId\": \"X\"}, \"versionCode\": \"1\","
                        + " \"testCompletionTimestamp\": \"2026-04-02T08:30:00Z\"}}");

        console.findViewById(R.id.refresh_button).performClick();
        // The expected text is the posted build device followed by the completion date in
        // month/day/two-digit-year form; the wait polls the row until it shows that text.
        waitFor(() -> "shiba - 04/02/26".equals(row(console, SPEAKER).validationResultContent));

        // The condition is asserted again after the wait, so the test fails here if it never
        // became true.
        assertEquals("shiba - 04/02/26", row(console, SPEAKER).validationResultContent);
    }

    @Test
    public void showsTheApiErrorWhenTheServerRefusesTheToken() {
        // The token property is set before sign-in, so the client sends a token the server
        // refuses.
        System.setProperty(unnamed.SignInStandIn.TOKEN_PROPERTY, "not-a-token");
        assertTrue(support.signIn());
        // The activity is built directly rather than through openConsole, which would wait for two
        // loaded rows that never come.
        ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
        TextView footer = (TextView) console.footerView;

        waitFor(() -> footer.getText().toString().contains("401"));

        // The wait only looks for 401; this assertion checks the whole console_error_http message
        // formatted with that code.
        assertTrue(footer.getText().toString().contains(console.getString(R.string.console_error_http, 401)));
        assertEquals(View.GONE, console.findViewById(R.id.progress_bar).getVisibility());
        assertTrue(console.adapter.getCurrentList().isEmpty());
    }

    @Test
    public void withoutATokenNothingIsAskedAndTheErrorIs401() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = unnamed.SignInStandIn.signIn(app);
        // The token service knows another account only, so the client gets no token.
        System.setProperty(unnamed.SignInStandIn.ACCOUNT_PROPERTY, "other@example.com");
        // The account property is changed after sign-in and before initialize, so initialize gets
        // no token and returns false.
        assertFalse(unnamed.ApiManager.getInstance().initialize(app, account));
        // Even without a token the console opens, and its requests end in the same 401 footer.
        ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
        TextView footer = (TextView) console.footerView;

        waitFor(() -> footer.getText().toString().contains("401"));

        assertTrue(footer.getText().toString().contains(console.getString(R.string.console_error_http, 401)));
    }

    @Test
    public void looksAModelUpByProjectAndHexId() {
        assertTrue(support.signIn());
        ConsoleActivity console = openConsole();

        // The id text is read as hex, so 1234 becomes device id 0x1234.
        lookUp(console, "1002", "1234").performClick();
        // The options dialog appears only after the lookup finishes, hence the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(options);
        assertTrue(options.isShowing());
        // The lookup also records the model's name and id in the shared ResultLogger.
        assertEquals("Lab Tag", ResultLogger.getInstance().deviceName);
        assertEquals(0x1234, ResultLogger.getInstance().state.latest().deviceId);
    }

    @Test
    public void anIdThatIsNotHexIsRefused() {
        assertTrue(support.signIn());
        ConsoleActivity console = openConsole();

        // G is not a hex digit, so the lookup is refused.
        lookUp(console, "1001", "12G4").performClick();
        // Idling the main looper runs everything the click posted before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The lookup dialog is still on the stack and no test has started.
        assertNotNull(console.getFragmentStack().findFragmentByTag("lookup"));
        assertFalse(console.isTesting);
    }

    @Test
    public void tappingAModelOpensItsTestOptionsThenTheTestList() {
        assertTrue(support.signIn());
        ConsoleActivity console = openConsole();

        // tap returns with the main looper idle, so the options dialog is already showing.
        tap(console, BUDS);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(options.isShowing());
        // Five test options are offered for this model; clicking the first opens the test list.
        assertEquals(5, options.getListView().getAdapter().getCount());
        shadowOf(options).clickOnItem(0);
        // The test list fragment is added later, so the wait polls testList until it is not null.
        waitFor(() -> testList(console) != null);

        TestDeviceFragment tests = testList(console);
        assertNotNull(tests);
        assertNotNull(tests.categoryTester);
        // Choosing the option records the model in ResultLogger.
        assertEquals(BUDS, ResultLogger.getInstance().state.latest().deviceId);
        assertEquals("Test Buds", ResultLogger.getInstance().deviceName);
    }

    @Test
    public void aModelWithoutItsDetailsShowsTheToast() {
        assertTrue(support.signIn());
        ConsoleActivity console = openConsole();

        // SPEAKER's details are not available to the account, so the tap shows the no-permission
        // toast instead of the options dialog.
        tap(console, SPEAKER);

        assertEquals(console.getString(R.string.console_error_no_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMenuShowsTheAccountAndItsButtonsWork() {
        assertTrue(support.signIn());
        ConsoleActivity console = openConsole();
        MenuContentFragment menu = (MenuContentFragment) console.getFragmentStack().findFragmentByTag("menu");
        View view = menu.P;
        TextView account = (TextView) view.findViewById(R.id.testing_account);
        // The account name is filled in after loading, so the wait polls the text view.
        waitFor(() -> ConsoleTestSupport.ACCOUNT.equals(account.getText().toString()));
        assertEquals(ConsoleTestSupport.ACCOUNT, account.getText().toString());

        // Each help button starts one VIEW intent. getNextStartedActivity takes the oldest unread
        // intent, so each check pairs with the click just before it.
        view.findViewById(R.id.faq_button).performClick();
        assertBrowserOpened(console, R.string.menu_faq_url);
        view.findViewById(R.id.readme_button).performClick();
        assertBrowserOpened(console, R.string.menu_readme_url);
        view.findViewById(R.id.manual_account_key_button).performClick();
        assertBrowserOpened(console, R.string.menu_account_key_url);

        // The test accounts button opens the same lookup dialog.
        view.findViewById(R.id.list_test_accounts_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(console.getFragmentStack().findFragmentByTag("lookup"));

        view.findViewById(R.id.discover_button).performClick();
        // Discover flags a test run and shows the progress bar at once, then reloads the two
        // models when it ends.
        assertTrue(console.isTesting);
        assertEquals(View.VISIBLE, console.findViewById(R.id.progress_bar).getVisibility());
        waitFor(() -> !console.isTesting);
        assertEquals(2, console.adapter.getCurrentList().size());

        // The end-to-end configs button is for sandbox mode only.
        assertEquals(View.GONE, view.findViewById(R.id.list_e2e_device_config_button).getVisibility());
        // performClick runs the click listener even on a gone view, so the sandbox dialog still
        // opens here.
        view.findViewById(R.id.list_e2e_device_config_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(console.getFragmentStack().findFragmentByTag("sandbox") instanceof SandboxDialogFragment);
    }

    @Test
    public void sandboxModeListsTheModelsThatTheLocalScanFinds() {
        // The service is built and given a controller that reports sandbox mode as on; finally
        // destroys it even when an assertion fails.
        ValidatorInTestService service = Robolectric.buildService(ValidatorInTestService.class).create().get();
        service.setRemoteBinder(new FastPairInTestControllerProxy(new InTestController(true)));
        try {
            assertTrue(support.signIn());
            ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
            // The wait lets the view model become active before any click.
            waitFor(() -> console.viewModel.isActive());
            assertTrue(console.viewModel.isActive());
            // Bluetooth is enabled on the shadow adapter before sandbox mode is started.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

            // With sandbox mode on, refresh opens the sandbox dialog instead of reloading, and
            // confirming the dialog switches the view model.
            console.findViewById(R.id.refresh_button).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            SandboxDialogFragment dialog = (SandboxDialogFragment) console.getFragmentStack().findFragmentByTag("sandbox");
            dialog.P.findViewById(R.id.dialog_confirm_button).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();

            assertTrue(console.viewModel instanceof SandboxViewModel);
            assertEquals(console.getString(R.string.sandbox_mode_started), ShadowToast.getTextOfLatestToast());
            assertEquals(console.getColor(R.color.color_sandbox_background),
                    ((android.graphics.drawable.ColorDrawable) console.findViewById(R.id.console_container).getBackground()).getColor());
            // Two advertisers whose models the server knows, one whose model it doesn't.
            advertise("11:22:33:44:55:66", BUDS);
            advertise("11:22:33:44:55:77", 0x001234);
            advertise("11:22:33:44:55:88", 0x0A1B2C);
            // The wait polls until both known models have their rows; the third advertiser adds
            // none.
            waitFor(() -> console.adapter.getCurrentList().size() == 2);

            assertEquals(2, console.adapter.getCurrentList().size());
            assertEquals("Lab Tag", row(console, 0x001234).name);
            tap(console, BUDS);
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals("Test Buds", ResultLogger.getInstance().deviceName);
        } finally {
            service.onDestroy();
        }
    }

    /**
     * The discovery module's side of the in-test service, as Play services answers it: it supports
     * the environment check and reports whether sandbox mode is on.
     */
    private static final class InTestController extends Binder {
        private static final String PREFIX = "com.google.android.libraries.bluetooth.fastpair.validator.";
        private final boolean sandbox;

        InTestController(boolean sandbox) {
            this.sandbox = sandbox;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Every transaction code is handled the same way. The interface token is checked
            // first, and a request bundle is read only when the next int is non-zero; otherwise an
            // empty bundle is used.
            data.enforceInterface(PREFIX + "IFastPairInTestController");
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
            Bundle response = new Bundle();
            // Every answer reports success. Only the supported-operations request gets the
            // operation list; any other request gets the sandbox flag.
            response.putBoolean(PREFIX + "EXTRA_RESULT", true);
            if ((PREFIX + "REQUEST_TYPE_GET_SUPPORTED_OPERATIONS").equals(request.getString(PREFIX + "EXTRA_REQUEST_TYPE"))) {
                response.putStringArrayList(PREFIX + "EXTRA_SUPPORTED_OPERATIONS",
                        new java.util.ArrayList<>(java.util.Arrays.asList(PREFIX + "REQUEST_TYPE_ENVIRONMENT_CHECK")));
            } else {
                response.putBoolean(PREFIX + "ENVIRONMENT_CHECK_ENABLE_SANDBOX_MODE", sandbox);
            }
            // The reply is written as a non-null bundle: no exception, a marker of 1, then the
            // bundle.
            reply.writeNoException();
            reply.writeInt(1);
            response.writeToParcel(reply, 0);
            return true;
        }
    }

    /** A provider in pairing mode: its model id as Fast Pair service data, heard by the running scans. */
    private static void advertise(String address, long modelId) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The last three bytes carry the model id's low 24 bits, high byte first. For example,
        // 0x123456 gives 0x12, 0x34, 0x56.
        byte[] record = {6, 0x16, 0x2C, (byte) 0xFE, (byte) (modelId >> 16), (byte) (modelId >> 8), (byte) modelId};
        // RSSI -50 and timestamp 0 are the same for every advertisement.
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address), ScanRecord.parseFromBytes(record), -50, 0L);
        // The result goes to every callback the shadow scanner holds at this moment, so scans must
        // already be running; with no callbacks, nothing is heard.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static void assertBrowserOpened(ConsoleActivity console, int urlRes) {
        // Takes the next started intent and checks that it is a VIEW of the text held by the given
        // URL resource.
        Intent intent = shadowOf(console).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(console.getString(urlRes), intent.getDataString());
    }

    /** Opens the console and waits until both models show their results. */
    static ConsoleActivity openConsole() {
        // setup drives the activity through create, start and resume before the wait.
        ConsoleActivity console = Robolectric.buildActivity(ConsoleActivity.class).setup().get();
        waitFor(() -> resultsLoaded(console));
        assertTrue(resultsLoaded(console));
        return console;
    }

    private static boolean resultsLoaded(ConsoleActivity console) {
        List rows = console.adapter.getCurrentList();
        // Loaded means exactly two rows, none of them still showing the query_no_models text.
        if (rows.size() != 2) {
            return false;
        }
        for (Object row : rows) {
            if (((ConsoleModel) row).validationResultContent.equals(console.getString(R.string.query_no_models))) {
                return false;
            }
        }
        return true;
    }

    static ConsoleModel row(ConsoleActivity console, long modelId) {
        for (Object row : console.adapter.getCurrentList()) {
            // Rows are matched by model id. A missing id throws AssertionError, so the test fails
            // naming the id instead of returning null.
            if (((ConsoleModel) row).modelId == modelId) {
                return (ConsoleModel) row;
            }
        }
        throw new AssertionError("No row for " + modelId);
    }

    /** Binds the model's row as the list does and taps it. */
    static void tap(ConsoleActivity console, long modelId) {
        List rows = console.adapter.getCurrentList();
        android.view.ViewGroup list = (android.view.ViewGroup) console.findViewById(R.id.model_list);
        // A fresh holder is created and bound at the model's index in the current list, then its
        // item view is clicked. Idling afterwards lets the dialog or toast appear before tap
        // returns.
        ConsoleViewHolder holder = (ConsoleViewHolder) console.adapter.onCreateViewHolder(list, 0);
        console.adapter.onBindViewHolder(holder, rows.indexOf(row(console, modelId)));
        holder.itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static TestDeviceFragment testList(ConsoleActivity console) {
        // Returns the first TestDeviceFragment on the stack, or null while none exists, which lets
        // waitFor poll for it.
        for (Object fragment : console.getFragmentStack().getFragments()) {
            if (fragment instanceof TestDeviceFragment) {
                return (TestDeviceFragment) fragment;
            }
        }
        return null;
    }

    /** Opens the lookup dialog, fills it in and returns its confirm button. */
    private static View lookUp(ConsoleActivity console, String project, String id) {
        console.showLookupDialog();
        // Idling lets the dialog's fragment be added before it is looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LookupDialogFragment dialog = (LookupDialogFragment) console.getFragmentStack().findFragmentByTag("lookup");
        View view = dialog.P;
        ((EditText) view.findViewById(R.id.project_input)).setText(project);
        ((EditText) view.findViewById(R.id.device_id_input)).setText(id);
        return view.findViewById(R.id.dialog_confirm_button);
    }
}
