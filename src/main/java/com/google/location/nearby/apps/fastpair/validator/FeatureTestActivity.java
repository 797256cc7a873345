/*
 * Runs one registered test module chosen by the extra_module_id extra: onCreate finds the test,
 * builds the arguments from its config and any bundle from the caller, and creates the task once.
 * Each Start builds a fresh log and TaskHandle and starts that task on the main executor. Cancel,
 * Back and finish stop a running task and record why in interruptType.
 */
package com.google.location.nearby.apps.fastpair.validator;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.FastPairTest;
import unnamed.ModuleTask;
import unnamed.PairStageTimeRecorder;
import unnamed.TaskHandle;
import unnamed.TestConfig2;
import unnamed.TestScenario;

/**
 * Runs one test module: Start starts the module's task, whose events are shown as coloured log
 * lines with a progress bar; Cancel stops it; at the end the result is recorded and shown.
 */
public class FeatureTestActivity extends BaseActivity {
    /** Interrupt types: 2 closes the activity when the task is done, 3 shows a notice. */
    private static final int INTERRUPT_CLOSE = 2;
    /**
     * 0, set by startTest, means no interrupt.
     */
    private static final int INTERRUPT_NOTICE = 3;
    /**
     * Argument keys carrying the config's autoTestDuration and autoTestCount.
     */
    private static final String EXTRA_AUTO_PAIRING_TEST_DURATION =
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION";
    private static final String EXTRA_AUTO_PAIRING_TEST_COUNT =
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT";

    public ProgressBar progressBar;
    public TextView logView;
    public ScrollView logScrollView;
    public Button startButton;
    public boolean startButtonEnabled;
    public StringBuilder testLog;
    /**
     * A new handle per run, made by startTest and passed to the task.
     */
    public TaskHandle testSession;
    public CountDownTimer timer;
    /** The scenario that the module's result is recorded for. */
    public TestScenario feature;
    /**
     * Why the running task was stopped; cancelTest and finish set it, startTest clears it.
     */
    public int interruptType;
    public int successColor;
    public int failureColor;
    public int infoColor;
    public int timestampColor;
    private ModuleTask task;
    private Bundle testArguments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fp_validator_feature_test_activity);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        logView = (TextView) findViewById(R.id.log_view);
        logScrollView = (ScrollView) findViewById(R.id.log_scroll_view);
        startButton = (Button) findViewById(R.id.start_button);
        successColor = getColor(R.color.color_pass_green);
        failureColor = getColor(R.color.color_fail_red);
        infoColor = getColor(R.color.color_status_default);
        timestampColor = getColor(R.color.color_amber);

        // -1 when the extra is missing.
        int moduleId = getIntent().getIntExtra("extra_module_id", -1);
        testArguments = new Bundle();
        FastPairTest test = PairStageTimeRecorder.getInstance().getTest(moduleId);
        if (test == null) {
            // The list only offers registered tests; anything else has nothing to run.
            finish();
            return;
        }
        TestConfig2 info = test.getTestInfo();
        // An automatic test runs the rounds of its config, each padded to the config's seconds,
        // unless the screen that opened it gave its own.
        if (info.autoTest) {
            testArguments.putInt(EXTRA_AUTO_PAIRING_TEST_DURATION, info.autoTestDuration);
            testArguments.putInt(EXTRA_AUTO_PAIRING_TEST_COUNT, info.autoTestCount);
        }
        Bundle given = getIntent().getBundleExtra("extra_test_bundle");
        if (given != null) {
            // putAll runs after the config values, so the caller's keys win: config count 10 with
            // a given count of 3 leaves 3 in the arguments.
            testArguments.putAll(given);
        }
        setTitle(info.nameResId);
        List scenarios = info.testCases;
        // Only the first test case is recorded; a module with none records as TEST_SCAN_DEVICE.
        feature = scenarios.isEmpty() ? TestScenario.TEST_SCAN_DEVICE : (TestScenario) scenarios.get(0);
        // One task for the activity's life; every Start reuses it.
        task = test.createTask();
        startButtonEnabled = true;
        startButton.setOnClickListener(view -> startTest());
        findViewById(R.id.cancel_button).setOnClickListener(view -> cancelTest(INTERRUPT_NOTICE));
    }

    /** Starts the module's task; its events come back on the main thread. */
    public void startTest() {
        // Disabled so Start can't begin a second run over this one.
        startButton.setEnabled(false);
        logView.setText("");
        testLog = new StringBuilder();
        // Cleared so a cancel from an earlier run does not apply to this one.
        interruptType = 0;
        testSession = new TaskHandle(this);
        task.start(this, testArguments, testSession, getMainExecutor());
    }

    /** Asks the running task to stop; the interrupt type decides what happens when it is done. */
    public void cancelTest(int type) {
        // Does nothing when no task runs, leaving interruptType unchanged.
        if (task != null && task.isRunning()) {
            interruptType = type;
            task.stop();
        }
    }

    /** Adds a line to the log recorded with the result. */
    public void appendLog(String line) {
        // Made on demand when a line comes before startTest.
        if (testLog == null) {
            testLog = new StringBuilder();
        }
        testLog.append(line).append('\n');
    }

    @Override
    public void onBackPressed() {
        // Leaving while the task runs stops it first; the activity closes when it is done.
        if (task != null && task.isRunning()) {
            // super.onBackPressed is skipped this time, so Back only asks the task to stop.
            cancelTest(INTERRUPT_CLOSE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Closing by any route stops a running task first and marks the stop as a close.
        if (task != null && task.isRunning()) {
            interruptType = INTERRUPT_CLOSE;
            task.stop();
        }
        super.finish();
    }
}
