package com.google.location.nearby.apps.fastpair.validator.ui.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.google.location.nearby.apps.fastpair.validator.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PairingResultProto;
import unnamed.PairingStep3;
import unnamed.ResultLogger;
import unnamed.TestResult;

/** The integration wizard logs its pairing result and returns OK only when the steps passed. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationActivityTest {
    private static final String CASE = "Integration test with seeker support BLE spec and LE audio connection";

    private IntegrationActivity activity;

    @Before
    public void setUp() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegrationActivity.class)
                .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID", "00A1B2")
                .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CASE_NAME", CASE);
        activity = Robolectric.buildActivity(IntegrationActivity.class, intent).setup().get();
    }

    /** Sets each step's status, opens the summary page and presses Done. */
    private PairingResultProto finishWith(int statusOfUnpair) {
        for (PairingStep3 step : PairingStep3.values()) {
            activity.testStatuses.set(step.index, step == PairingStep3.UN_PAIR ? statusOfUnpair : 5);
        }
        ((ViewPager2) activity.findViewById(R.id.pager)).e(6);
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) activity.findViewById(R.id.skip_button)).performClick();
        List results = ResultLogger.getInstance().state.latest().pairingResults;
        return (PairingResultProto) results.get(results.size() - 1);
    }

    @Test
    public void allStepsPassed_logsSuccess_andReturnsOk() {
        PairingResultProto logged = finishWith(5);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(CASE, logged.name);
        assertEquals(TestResult.SUCCESS.getNumber(), logged.result);
    }

    @Test
    public void aFailedStep_logsFailure_andDoesNotReturnOk() {
        PairingResultProto logged = finishWith(6);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(TestResult.FAILURE.getNumber(), logged.result);
    }
}
