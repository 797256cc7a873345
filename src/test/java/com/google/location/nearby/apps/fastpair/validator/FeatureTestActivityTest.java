/*
 * Drives FeatureTestActivity under Robolectric with a scripted module task registered in
 * PairStageTimeRecorder under MODULE_ID. launch registers the test and starts the activity with
 * that id and a bundle holding the model id, which the task receives in execute. Each test clicks
 * Start and waits for the task to stop running. It then idles the main looper so the posted log
 * lines and the result dialog appear, and checks the dialog text, the verdict held by ResultLogger
 * and that Start is enabled again. The recorder and the logger are shared singletons, so each
 * launch registers the test again under the same id.
 */
package com.google.location.nearby.apps.fastpair.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseModuleTask;
import unnamed.FastPairTest;
import unnamed.ImmutableList;
import unnamed.ModuleTask;
import unnamed.PairStageTimeRecorder;
import unnamed.ResultLogger;
import unnamed.TestConfig2;
import unnamed.TestConfigBuilder;
import unnamed.TestResult;
import unnamed.TestScenario;

/** A test row's FeatureTestActivity runs the module task, shows its log and records the result. */
@RunWith(RobolectricTestRunner.class)
public class FeatureTestActivityTest {
    /**
     * The id under which ScriptedTest registers and which the intent names; the unknown-module
     * test uses -5, which is never registered.
     */
    private static final int MODULE_ID = 9001;

    /** A module task that stands for an accessory test: it logs a step, then passes or fails. */
    static final class ScriptedTask extends BaseModuleTask {
        final boolean pass;
        final CountDownLatch release;

        ScriptedTask(boolean pass, CountDownLatch release) {
            this.pass = pass;
            this.release = release;
        }

        @Override
        protected String getTaskName() {
            return "ScriptedTask";
        }

        @Override
        public void onInit(Context context) {
        }

        /**
         * The log line carries the model id that launch put in the bundle, "00A1B2", which the
         * first test looks for. With a latch the task blocks in await until it is released or
         * interrupted, which gives the cancel test a moment to cancel in.
         */
        @Override
        public void execute(Context context, Bundle bundle) throws InterruptedException {
            postWarning("Scanning for " + bundle.getString("extra_model_id"));
            if (release != null) {
                release.await();
            }
            // A passing task just returns; a failing one calls abortWithFailure, which the failing
            // test expects to end as a FAILURE result and dialog.
            if (!pass) {
                abortWithFailure("Provider did not answer");
            }
        }
    }

    static final class ScriptedTest implements FastPairTest {
        final ModuleTask task;

        ScriptedTest(ModuleTask task) {
            this.task = task;
        }

        @Override
        public int getTestId() {
            return MODULE_ID;
        }

        @Override
        public Object getTestConfig() {
            TestConfigBuilder builder = TestConfig2.builder();
            builder.setNameResId(R.string.start_test);
            builder.setDescriptionResId(R.string.start_test);
            builder.setTestCases((java.util.List) ImmutableList.of(TestScenario.TEST_PERSONALIZED_NAME_UPDATE));
            return builder.build();
        }

        @Override
        public ModuleTask createTask() {
            return task;
        }

        @Override
        public boolean isSupported(Bundle args) {
            return true;
        }
    }

    @Before
    public void register() {
        // Runs before every test, ahead of the addTest call in launch.
        PairStageTimeRecorder.getInstance().setTestGroups(ImmutableList.of(0));
    }

    private ActivityController<FeatureTestActivity> launch(ModuleTask task) {
        PairStageTimeRecorder.getInstance().addTest(new ScriptedTest(task));
        Bundle bundle = new Bundle();
        bundle.putString("extra_model_id", "00A1B2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureTestActivity.class)
                .putExtra("extra_module_id", MODULE_ID)
                .putExtra("extra_test_bundle", bundle);
        // setup() takes the activity through create, start and resume, so its views exist when
        // get() returns.
        return Robolectric.buildActivity(FeatureTestActivity.class, intent).setup();
    }

    /**
     * Waits up to 200 × 10 ms = 2 s for the task to stop and does not fail on timeout. The idle
     * afterwards runs what the task posted to the main thread, such as log lines and the result
     * dialog.
     */
    private static void awaitTaskDone(ModuleTask task) throws InterruptedException {
        for (int i = 0; i < 200 && task.isRunning(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run_showsLog_endsWithResultDialog_andRecordsResult() throws Exception {
        ScriptedTask task = new ScriptedTask(true, null);
        FeatureTestActivity activity = launch(task).get();

        activity.startButton.performClick();
        awaitTaskDone(task);

        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("Scanning for 00A1B2"));
        assertTrue(log, log.contains("Test finished"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The expected text is R.string.test_result formatted with the verdict name.
        assertEquals(activity.getString(R.string.test_result, "SUCCESS"),
                shadowOf(dialog).getMessage().toString());
        assertEquals(TestResult.SUCCESS,
                ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(MODULE_ID)));
        assertTrue(activity.startButton.isEnabled());
    }

    @Test
    public void failingTask_recordsFailure() throws Exception {
        ScriptedTask task = new ScriptedTask(false, null);
        FeatureTestActivity activity = launch(task).get();

        activity.startButton.performClick();
        awaitTaskDone(task);

        assertEquals(activity.getString(R.string.test_result, "FAILURE"),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(TestResult.FAILURE,
                ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(MODULE_ID)));
    }

    @Test
    public void cancel_showsInterruptedNotice_andRecordsNothing() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        ScriptedTask task = new ScriptedTask(true, release);
        FeatureTestActivity activity = launch(task).get();
        // This is the result held before the run; cancelling must leave it unchanged.
        TestResult before = ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(MODULE_ID));

        activity.startButton.performClick();
        // Cancel once the task is inside its work, where it can be interrupted.
        for (int i = 0; i < 200 && !activity.logView.getText().toString().contains("Scanning"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((Button) activity.findViewById(R.id.cancel_button)).performClick();
        awaitTaskDone(task);

        assertFalse(task.isRunning());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.test_interrupted), shadowOf(dialog).getMessage().toString());
        assertEquals(before,
                ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(MODULE_ID)));
        assertTrue(activity.startButton.isEnabled());
        // Counting down lets the task's await return if it is still waiting.
        release.countDown();
    }

    @Test
    public void unknownModule_finishesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureTestActivity.class)
                .putExtra("extra_module_id", -5);
        FeatureTestActivity activity = Robolectric.buildActivity(FeatureTestActivity.class, intent).setup().get();
        // -5 names no registered test, so setup ends with the activity finishing.
        assertTrue(activity.isFinishing());
    }
}
