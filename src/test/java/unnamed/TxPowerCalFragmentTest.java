/*
 * Turns the default Bluetooth adapter on and shows the calibration screen on a BaseActivity, then
 * checks that its adjust and calibrate buttons start disabled. It then hands two scan results to
 * the callback that start registered and reads the average RSSI shown after one main-looper task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The TX power calibration screen, shown with its own show2 (nothing in this version opens it),
 * calibrating a device whose scans the test hands to the screen's scan.
 */
@RunWith(RobolectricTestRunner.class)
public final class TxPowerCalFragmentTest {

    @Test
    public void calibration_levelButtonsWaitForAReading_thenTheAverageRssiIsShown() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TxPowerCalFragment.show2(activity);
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[] {R.id.adjust_txpower_minus_button, R.id.adjust_txpower_plus_button, R.id.calibrate_button}) {
            assertFalse(activity.findViewById(id).isEnabled());
        }

        activity.findViewById(R.id.txpower_cal_start).performClick();
        // Takes the first registered callback; if start registered none, next() throws
        // NoSuchElementException.
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        BluetoothDevice device = adapter.getRemoteDevice("11:22:33:44:55:66");
        // The device advertises a TX power level of -20; two scans 106 ms apart.
        ScanRecord record = ScanRecord.parseFromBytes(new byte[] {2, 0x0A, -20});
        scan.onScanResult(1, new ScanResult(device, record, -60, 0L));
        // (-60 + -64) / 2 = -62, the value expected below.
        scan.onScanResult(1, new ScanResult(device, record, -64, 106_000_000L));
        // The next task is the ticker's first tick, which the first scan started.
        shadowOf(Looper.getMainLooper()).runOneTask();

        // Only one task has run, so this is the text that first tick wrote.
        assertEquals("Current average RSSI: -62",
                ((TextView) activity.findViewById(R.id.current_average_rssi)).getText().toString());
    }
}
