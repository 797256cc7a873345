/*
 * Hosts the test list for one device model and one test category. bh parses the model from the
 * arguments, picks the category presenter by number and calls its setupTests. ab builds the list
 * view and submit controls, then fills the list through onTestsFinished. That method regroups the
 * presenter's items into ExpandableGroup sections in pendingResults, and updateResultList flattens
 * those sections for the adapter. Submitting stores the time and pass flag per model id in shared
 * preferences, stamps the shared device state and opens SubmitActivity. h restores the status line
 * from those preferences.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager$LaunchedFragmentInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.SubmitActivity;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;




import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TestDeviceFragment extends Fragment implements TestHost {

    private Handler handler;
    private DeviceModel deviceInfo = null;
    private String modelId = null;
    public DeviceState resultRecord = null;
    int testCategory = 0;
    boolean singlePoint = true;
    public boolean projectMember = false;
    private TestItemAdapter adapter;
    /**
     * Holds the last submit time and pass flag for each model id, under keys built as a prefix
     * plus the model id.
     */
    SharedPreferences prefs;
    /**
     * Current sections of the list, one ExpandableGroup per section name; rebuilt by
     * onTestsFinished and flattened by updateResultList.
     */
    public final List pendingResults = new ArrayList();
    /**
     * Set in bh from testCategory; an unknown category leaves it null, and bh then fails its
     * checkState.
     */
    public TestPresenter categoryTester = null;

    public Switch switchView;
    private Button submitButton;
    private TextView statusText;

    /**
     * The text turns green only when a result was submitted and passed; every other case is
     * orange. Without a submission the no-result text is shown and date is ignored, which is why h
     * can pass a formatted zero time.
     */
    private void updateStatus(boolean result, boolean alreadySubmitted, String date) {
        statusText.setTextColor(
                x().getColor(
                        alreadySubmitted && result
                                ? R.color.color_wesley_green
                                : R.color.color_giants_orange));
        int msgId = result ? R.string.submit_status_passed : R.string.submit_status_failed;
        statusText.setText(alreadySubmitted ? u().getString(msgId, date) : u().getString(R.string.submit_status_no_result));
    }

    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the presenter; SpotTestHandler, for one, answers by calling
        // onTestsFinished.
        categoryTester.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void J() {
        super.J();
        // Undoes the setCallback call made in K.
        ValidatorInTestService.sharedState.clearCallback();
    }

    @Override
    public void K() {
        super.K();
        // A connected state reported while the fragment is at least resumed makes
        // FragmentStateListener call FastPairUtils.triggerServiceConnection. The executor wraps
        // the handler created in bh, so bh must run first.
        ValidatorInTestService.sharedState.setCallback(new FragmentStateListener(this),
                new HandlerPostExecutor(handler, 3));
    }

    @Override
    public void onTestsFinished() {
        ImmutableList res = categoryTester.createTestItems();
        // TestStateAccumulator later looks up each section name in this result for a Boolean
        // expanded flag, defaulting to false. It must therefore be built from the old groups
        // before the clear below.
        DeviceModelList empty = (DeviceModelList) pendingResults.stream()
                .collect(Collector.of(
                        new dif(4),
                        new dii(new StreamMapper(8),
                                new StreamMapper(9)),
                        new dig(3),
                        new SwitchFunction(15)
                ));
        // The clear must come before the accumulator runs, because it appends the new groups to
        // this same list; without it, old and new sections would both be listed.
        pendingResults.clear();
        Stream stream = res.stream();
        // Keys are section names and values are item lists, matching the String and ImmutableList
        // casts in the accumulator.
        Map type = (Map) stream.collect(
                Collectors.groupingBy(new StreamMapper(10),
                        new dif(5), ListCollectors.TO_LIST));
        type.forEach(new TestStateAccumulator(this, empty));
        updateResultList();
    }

    @Override
    public View ab(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fp_validator_test_device_fragment, container, false);
        BundleUtils2.installWindowInsetsListener(rootView, new WindowInsetsHandler(4));

        final RecyclerView testResultView = (RecyclerView) rootView.findViewById(R.id.test_list);
        // The adapter must exist before onTestsFinished below, because updateResultList hands the
        // new rows to it.
        adapter = new TestItemAdapter(this);
        testResultView.R(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(testResultView.getContext());
        testResultView.al(
                new ic(
                        testResultView.getContext(),
                        layoutManager.getOrientation()
                )
        );
        testResultView.S(layoutManager);

        // Fills the list right away from the presenter, which bh must already have set.
        onTestsFinished();

        switchView = (Switch) rootView.findViewById(R.id.confirmation_switch);
        // The confirmation switch is shown, titled and wired only for presenters that report
        // auto-confirm; otherwise it takes no space.
        if (categoryTester.isAutoConfirm()) {
            switchView.setVisibility(View.VISIBLE);
            switchView.setText(categoryTester.getTitleResId());
            switchView.setOnClickListener(new TxPowerButtonListener(this, 5));
        } else {
            switchView.setVisibility(View.GONE);
        }

        submitButton = (Button) rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new TxPowerButtonListener(this, 6));

        statusText = (TextView) rootView.findViewById(R.id.last_run_text);
        return rootView;
    }

    @Override
    public void ad(View view) {
        categoryTester.onDetach();
    }

    public void submitResult() {
        // One timestamp feeds the preferences, the shared device state and the shown date, so all
        // three agree.
        final long submitTimeMs = System.currentTimeMillis();
        final String modelId = this.modelId;
        final boolean passed = categoryTester.isPassed();
        // String.valueOf turns a null model id into the text null, so the keys become e.g.
        // submit_time_null; h reads with the same keys.
        prefs.edit()
                .putLong("submit_time_".concat(String.valueOf(modelId)), submitTimeMs)
                .putBoolean("test_status_".concat(String.valueOf(modelId)), passed)
                .apply();

        MessageBuilder localBuilder = ResultLogger.getInstance().stateBuilder;
        // The shared builder is locked while its message is prepared and given the completion
        // timestamp and bitField flag.
        synchronized (localBuilder) {
            TimestampValue submitTime = TimestampFormat.fromMillis(submitTimeMs);
            if (!localBuilder.b.B()) {
                localBuilder.o();
            }
            DeviceState deviceState = (DeviceState) localBuilder.b;
            DeviceState defaultInstance = DeviceState.DEFAULT_INSTANCE;

            // getClass throws NullPointerException if fromMillis returned null, before the field
            // is written.
            submitTime.getClass();
            deviceState.testCompletionTimestamp = submitTime;
            deviceState.bitField |= 2;
        }

        updateStatus(
                categoryTester.isPassed(),
                true,
                new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(submitTimeMs)
        );
        submitButton.setText(R.string.submit_button_submitted);

        // Carries the model id, category and project-member values read in bh, plus the sandbox
        // flag, which defaults to false.
        x().startActivity(
                new Intent(s(), SubmitActivity.class)
                        .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID", this.modelId)
                        .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CATEGORY",
                                this.testCategory)
                        .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_IS_PROJECT_MEMBER",
                                projectMember)
                        .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_IS_SANDBOX_MODE",
                                l.getBoolean(
                                        "com.google.location.nearby.apps.fastpair.validator.EXTRA_IS_SANDBOX_MODE",
                                        false))
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        );
    }

    /**
     * Merge changes to result list.
     *
     * <p>With a single group, its test items are listed without a group header.
     */
    public void updateResultList() {
        // With sections A and B the rows are header A, then A's items if expanded, then header B,
        // then B's items if expanded. An empty pendingResults takes the else path and hands an
        // empty list to the adapter.
        ArrayList list = new ArrayList();
        List pendingResult = pendingResults;
        if (pendingResult.size() == 1) {
            ((Collection) ((ExpandableGroup) pendingResult.get(0)).items).stream()
                    .map(new StreamMapper(7))
                    .forEach(new ModelItemCollector(list, 0));
        } else {
            pendingResult.forEach(new ModelItemCollector(list, 1));
        }
        adapter.c(list);
    }

    @Override
    public void startTestActivity(Intent intent, int requestCode) {
        if (B == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }

        FragmentManager fragmentManager = z();

        // When p is set, the launch info (k and the request code) is queued on q before launching.
        // Otherwise the intent and code go straight to l.d.
        if (fragmentManager.p != null) {
            FragmentManager$LaunchedFragmentInfo info =
                    new FragmentManager$LaunchedFragmentInfo(this.k, requestCode);
            fragmentManager.q.addLast(info);

            mz launcher = (mz) fragmentManager.p;
            OAuthController registry = launcher.a;
            Number requestKey = (Number) registry.b.get(launcher.b);
            ResultContract contract = launcher.c;

            // A launcher without a key in registry.b throws, after the info has already been
            // queued.
            if (requestKey == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + intent + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }

            int key = requestKey.intValue();
            // The launcher key is added to registry.d before g and removed if g throws, so a
            // failed launch leaves no entry; the exception is rethrown.
            registry.d.add(launcher.b);
            try {
                registry.g(key, contract, intent);
                return;
            } catch (Exception e) {
                launcher.a.d.remove(launcher.b);
                throw e;
            }
        } else {
            fragmentManager.l.d(intent, requestCode);
            return;
        }
    }

    @Override
    public void bh(Bundle savedInstanceState) {
        super.bh(savedInstanceState);
        handler = new Handler();
        prefs = t().getSharedPreferences("sharedPrefsMain", Context.MODE_PRIVATE);
        // Without arguments, deviceInfo and modelId stay null and testCategory stays 0, so
        // TestListPresenter is built with a null model.
        Bundle extras = this.l;
        if (extras != null) {
            try {
                deviceInfo =
                        (DeviceModel)
                                FlagRegistry.parseProto(
                                        extras,
                                        DeviceModel.DEFAULT_INSTANCE,
                                        ExtensionRegistry.getInstance());
                modelId = ObfuscatedBase.formatModelId(deviceInfo);
                Log.i("TestDeviceFragment",
                        String.format(Locale.ENGLISH, "The model ID of the DUT is: %s", modelId));
            } catch (NullPointerException | ProtoParseException e) {
                Log.e("TestDeviceFragment", "There isn't a device model info.", e);
                throw new IllegalStateException(e);
            }

            resultRecord = ResultLogger.getInstance().deviceState;
            testCategory = extras.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CATEGORY", 0);
            singlePoint = extras.getBoolean(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_SINGLE_POINT", true);
            projectMember = extras.getBoolean(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_IS_PROJECT_MEMBER", false);
        }
        // 0 builds TestListPresenter, 1 SassTestPresenter, 2 SpotTestHandler, 3
        // BinauralTestPresenter and 4 LeAudioTestPresenter. Any other number leaves categoryTester
        // null, and checkState below throws.
        switch (testCategory) {
            case 3:
                categoryTester = new BinauralTestPresenter(this, deviceInfo);
                break;

            case 4:
                categoryTester = new LeAudioTestPresenter(this, deviceInfo);
                break;

            case 2:
                categoryTester = new SpotTestHandler(this, deviceInfo);
                break;

            case 1:
                categoryTester = new SassTestPresenter(this, ObfuscatedBase.formatModelId(deviceInfo), singlePoint);
                break;

            case 0:
                categoryTester = new TestListPresenter(this, deviceInfo);
                break;

            default:
                break;
        }
        Preconditions.checkState(categoryTester != null, "Must apply correct category");
        categoryTester.setupTests();
    }

    @Override
    public void c(Context context) {
        super.c(context);
        // Each call to c registers a new BackPressCallback bound to this fragment.
        x().n().a(this, new BackPressCallback(this));
    }

    @Override
    public void h() {
        super.h();
        // A stored time of 0 means never submitted, so the no-result text shows whatever the
        // stored pass flag is.
        long localLastSubmitted = prefs.getLong("submit_time_".concat(String.valueOf(modelId)), 0L);
        updateStatus(
                prefs.getBoolean("test_status_".concat(String.valueOf(modelId)), false),
                localLastSubmitted != 0,
                new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(localLastSubmitted));
    }

    public void onSubmitClicked() {
        // A passing category submits at once; a failing one asks first, with the dialog's submit
        // listener bound to this fragment.
        if (categoryTester.isPassed()) {
            submitResult();
        } else {
            new AlertDialog.Builder(x())
                    .setMessage(R.string.submit_dialog_msg_failed)
                    .setPositiveButton(R.string.submit_dialog_submit, new DialogDismissListener(this, 17))
                    .setNegativeButton(android.R.string.cancel, new DialogClickListener(7))
                    .create()
                    .show();
        }
    }
}
