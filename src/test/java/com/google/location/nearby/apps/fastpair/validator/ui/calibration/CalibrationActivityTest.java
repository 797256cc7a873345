/*
 * Launches CalibrationActivity with Bluetooth enabled and a model id extra, then moves the wizard
 * along by handing fake scan results straight to every registered LE scan callback. Each page
 * keeps its next button disabled until a matching result arrives. The tests step through pages 0
 * to 2 this way, finish on page 3 with the skip button, and check the activity's result code.
 * Every step idles the main looper for 300 ms, so posted page changes and button updates have run
 * before the next assertion.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.google.location.nearby.apps.fastpair.validator.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calibration wizard: four pages, each step scanning for the model's advertisement. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {
    private static final String ADDRESS = "11:22:33:44:55:66";

    private CalibrationActivity activity;

    @Before
    public void setUp() {
        // Enabled before the activity is built, so whatever the activity checks during setup sees
        // an enabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The model id extra is the same id the record in advertise() carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalibrationActivity.class)
                .putExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID", "00A1B2");
        activity = Robolectric.buildActivity(CalibrationActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        // A timed idle rather than a plain one, so tasks delayed by up to 300 ms also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The accessory advertises: Fast Pair service data with its model id 0x00A1B2. */
    private static void advertise() {
        byte[] record = {
            6, 0x16, 0x2C, (byte) 0xFE, 0x00, (byte) 0xA1, (byte) 0xB2,
        };
        // -60 is the RSSI and 1_000_000L the timestamp in nanoseconds, as ScanResult's constructor
        // takes them.
        ScanResult result = new ScanResult(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS),
                ScanRecord.parseFromBytes(record), -60, 1_000_000L);
        // Goes to every callback the shadow scanner holds, so the result reaches whichever scan
        // the current page started; with no scan registered, nothing happens.
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        idle();
    }

    private int currentPage() {
        return ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem();
    }

    private Button button(int id) {
        return (Button) activity.findViewById(id);
    }

    @Test
    public void stepsThroughTheFourPages_andFinishingReturnsOk() {
        // Pages 0, 1 and 2 each need one advertisement before next is enabled.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, currentPage());
            assertFalse("Next waits for the advertisement", button(R.id.next_button).isEnabled());
            advertise();
            assertTrue(button(R.id.next_button).isEnabled());
            button(R.id.next_button).performClick();
            idle();
        }
        assertEquals(3, currentPage());

        // On the last page the skip button finishes the wizard with RESULT_OK.
        button(R.id.skip_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void leavingEarly_doesNotReturnOk() {
        // Only page 0 is completed before back is pressed, so the result stays RESULT_CANCELED.
        advertise();
        button(R.id.next_button).performClick();
        idle();

        activity.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
