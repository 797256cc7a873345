/*
 * Drives the console list screen: onCreate wires the list, buttons and menu to a ConsoleDataSource
 * and starts the first load, whose rows and errors come back through the observers that
 * observeViewModel registers. isTesting and the footer and progress views track a running load or
 * lookup, and showError or onDeviceModelFetched ends it. A chosen model goes through
 * showTestOptionsDialog, which resets the ResultLogger singleton's session for this phone. It then
 * goes to openTestList, which pushes a TestDeviceFragment carrying the model, category, membership
 * and sandbox flag.
 */
package com.google.location.nearby.apps.fastpair.validator;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import unnamed.AndroidBuildInfo;
import unnamed.ApiManager;
import unnamed.BaseActivity;
import unnamed.ConsoleCallback;
import unnamed.ConsoleDataSource;
import unnamed.ConsoleModelAdapter;
import unnamed.ConsoleViewModel;
import unnamed.ConsoleViewModelFactory;
import unnamed.ConsumeOnceForwarder;
import unnamed.DeviceModel;
import unnamed.DeviceState;
import unnamed.LookupDialogFragment;
import unnamed.MenuContentFragment;
import unnamed.MessageBuilder;
import unnamed.PermissionResultCallback;
import unnamed.ProtoList;
import unnamed.ResultLogger;
import unnamed.SandboxDialogFragment;
import unnamed.SandboxViewModel;
import unnamed.TestDeviceFragment;
import unnamed.acj;
import unnamed.akj;
import unnamed.vr;

/**
 * The console: lists the models of the signed-in account's projects with each one's last result,
 * looks a model up by project and id, switches to sandbox mode (models found by a local scan) when
 * the in-test service allows it, and opens a model's tests.
 */
public class ConsoleActivity extends BaseActivity {
    /** Opens the lookup dialog once the screen is up. */
    public static final String EXTRA_OPEN_LOOKUP =
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_OPEN_LOOKUP";
    /**
     * Prefix of the argument keys given to the menu and test fragments, e.g. EXTRA_PREFIX +
     * "EXTRA_TEST_CATEGORY".
     */
    private static final String EXTRA_PREFIX = "com.google.location.nearby.apps.fastpair.validator.";

    /**
     * Source of rows and errors; observeViewModel subscribes to whatever this holds when it is
     * called, so a replaced value needs another call.
     */
    public ConsoleDataSource viewModel;
    public ConsoleModelAdapter adapter;
    /**
     * Footer text: the loading notice while a load runs, or the last error message.
     */
    public View footerView;
    /** A load or lookup is running. */
    public boolean isTesting;
    private View progressView;
    /**
     * Set by the first refresh that offers sandbox mode, so every later refresh loads instead of
     * offering again.
     */
    private boolean sandboxOffered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_console);
        progressView = findViewById(R.id.progress_bar);
        footerView = findViewById(R.id.footer_text);
        RecyclerView list = (RecyclerView) findViewById(R.id.model_list);
        list.S(new LinearLayoutManager(this));
        adapter = new ConsoleModelAdapter(this);
        list.R(adapter);
        // The view model is made by ConsoleViewModelFactory from the application and the
        // ApiManager singleton.
        viewModel = (ConsoleDataSource) acj.a(ConsoleViewModel.class,
                new akj(C(), new ConsoleViewModelFactory(getApplication(), ApiManager.getInstance()), vr.j(this)));
        observeViewModel();
        findViewById(R.id.refresh_button).setOnClickListener(v -> startTests());
        findViewById(R.id.lookup_button).setOnClickListener(v -> showLookupDialog());

        MenuContentFragment menu = new MenuContentFragment();
        Bundle menuArgs = new Bundle();
        // The menu gets the sandbox flag as it stands at creation; this screen does not update it
        // later.
        menuArgs.putBoolean(EXTRA_PREFIX + "EXTRA_IS_SANDBOX_MODE_ENABLED", viewModel.isActive());
        menu.setArguments(menuArgs);
        getFragmentStack().beginTransaction().add(R.id.menu_container, menu, "menu").commit();

        // The first load, or the sandbox offer, starts before the lookup dialog, which opens on
        // top when the welcome screen asked for it.
        startTests();
        if (getIntent().getBooleanExtra(EXTRA_OPEN_LOOKUP, false)) {
            showLookupDialog();
        }
    }

    /** Shows the rows of the current view model and its errors. */
    public void observeViewModel() {
        viewModel.getOptions().observe(this, new ConsoleCallback(this, 1));
        // Errors go through ConsumeOnceForwarder to showError, which ends the loading state and
        // puts the message in the footer.
        viewModel.getErrorEvent().observe(this, new ConsumeOnceForwarder(new PermissionResultCallback() {
            @Override
            public void handle(Object message) {
                showError((String) message);
            }
        }));
    }

    /**
     * Loads the models again. When the in-test service reported sandbox mode, the first refresh
     * offers it instead.
     */
    public void startTests() {
        // Offered at most once per activity: only when the source reports sandbox mode, is not
        // already the sandbox model and no offer was made; the offer replaces this refresh, so
        // this call loads nothing.
        if (viewModel.isActive() && !(viewModel instanceof SandboxViewModel) && !sandboxOffered) {
            sandboxOffered = true;
            SandboxDialogFragment dialog = new SandboxDialogFragment();
            dialog.console = this;
            dialog.show(getFragmentStack(), "sandbox");
            return;
        }
        // isTesting stays true until showError or onDeviceModelFetched clears it.
        isTesting = true;
        footerView.setVisibility(View.VISIBLE);
        ((TextView) footerView).setText(R.string.console_loading_models);
        startRefreshing();
        viewModel.loadDevices();
    }

    public void startRefreshing() {
        progressView.setVisibility(View.VISIBLE);
    }

    public void stopRefreshing() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Ends a load or lookup with the message in place of the loading text.
     */
    private void showError(String message) {
        isTesting = false;
        stopRefreshing();
        footerView.setVisibility(View.VISIBLE);
        ((TextView) footerView).setText(message);
    }

    public void showLookupDialog() {
        LookupDialogFragment dialog = new LookupDialogFragment();
        dialog.console = this;
        dialog.show(getFragmentStack(), "lookup");
    }

    /** A model looked up by project and id arrived. */
    public void onDeviceModelFetched(DeviceModel model) {
        isTesting = false;
        stopRefreshing();
        // A looked-up model always opens as project member; a null state from the view model
        // becomes the default state in showTestOptionsDialog.
        showTestOptionsDialog(model, viewModel.getDeviceState(model.modelId), true);
    }

    /**
     * Starts the model's test session (its last console result and a fresh result for this phone)
     * and asks which tests to run; the choice opens the device's test list.
     */
    public void showTestOptionsDialog(DeviceModel model, DeviceState state, boolean projectMember) {
        ResultLogger results = ResultLogger.getInstance();
        // The console's last result for the model, or the default instance when there is none.
        results.deviceState = state != null ? state : DeviceState.DEFAULT_INSTANCE;
        results.deviceName = model.displayName;
        results.iconUrl = model.imageUrl;
        MessageBuilder builder = results.stateBuilder;
        // The session builder comes from the ResultLogger singleton, so it is edited under its own
        // lock; when its instance is no longer mutable it is copied first so the writes below land
        // in a mutable one.
        synchronized (builder) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            DeviceState session = (DeviceState) builder.instance;
            session.deviceId = model.modelId;
            session.androidBuildInfo = thisPhone();
            session.versionCode = versionCode();
            // Clears what a previous session may have left (completion time, firmware and pairing
            // results), while id, build info and version code are set for this model and this
            // phone.
            session.testCompletionTimestamp = null;
            session.firmwareInfo = null;
            session.pairingResults = ProtoList.EMPTY;
            session.bitField = 1;
        }
        results.state.latest();

        // Order matters: the index tapped is the category handed on, e.g. SASS gives 1 and LE
        // Audio gives 4.
        String[] categories = {
            getString(R.string.test_category_fast_pair),
            getString(R.string.test_category_sass),
            getString(R.string.test_category_spot),
            getString(R.string.test_category_binaural),
            getString(R.string.test_category_le_audio),
        };
        new AlertDialog.Builder(this)
                .setTitle(R.string.console_test_options_title)
                .setItems(categories, (dialog, which) -> openTestList(model, which, projectMember))
                .show();
    }

    private void openTestList(DeviceModel model, int category, boolean projectMember) {
        Bundle wrapper = new Bundle();
        // The model travels one bundle deep, wrapped under the "protoparsers" key, as the
        // EXTRA_DEVICE_MODEL_DATA argument.
        wrapper.putParcelable("protoparsers", new ProtoParsers$InternalDontUse(null, model));
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_PREFIX + "EXTRA_DEVICE_MODEL_DATA", wrapper);
        args.putInt(EXTRA_PREFIX + "EXTRA_TEST_CATEGORY", category);
        args.putBoolean(EXTRA_PREFIX + "EXTRA_IS_PROJECT_MEMBER", projectMember);
        // Sandbox mode is read from the type of the current source, not from the in-test service
        // flag.
        args.putBoolean(EXTRA_PREFIX + "EXTRA_IS_SANDBOX_MODE", viewModel instanceof SandboxViewModel);
        TestDeviceFragment fragment = new TestDeviceFragment();
        fragment.setArguments(args);
        // Added to the back stack so Back removes the test list and shows the console again.
        getFragmentStack().beginTransaction()
                .replace(R.id.test_container, fragment)
                .addToBackStack("tests")
                .commit();
    }

    private String versionCode() {
        try {
            return String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown own package yields an empty version code rather than an error.
            return "";
        }
    }

    private static AndroidBuildInfo thisPhone() {
        MessageBuilder info = AndroidBuildInfo.DEFAULT_INSTANCE.createBuilder();
        AndroidBuildInfo phone = (AndroidBuildInfo) info.instance;
        // String.valueOf turns a null Build field into the text "null", so every field gets a
        // value.
        phone.buildManufacturer = String.valueOf(Build.MANUFACTURER);
        phone.buildDevice = String.valueOf(Build.DEVICE);
        phone.buildId = String.valueOf(Build.ID);
        return (AndroidBuildInfo) info.build();
    }
}
