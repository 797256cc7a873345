/*
 * The test finds test 84 through TestListPresenter on a RowHost, takes the intent the row
 * launched, limits it to one round and runs FeatureTestActivity with it through the provider,
 * passing advertise as a callback. advertise hands each scan callback the activity registered a
 * result at the next RSSI of the cycle. The log's RSSI, distance and show-rate lines can then be
 * checked against that cycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The core category's trigger-distance test "always show the half sheet" (id 84), run from its
 * test row for a model whose trigger distance comes from the console, against a provider placed
 * near the phone that advertises its model id and TxPower during the round's one-minute scan.
 */
@RunWith(RobolectricTestRunner.class)
public final class TriggerDistanceJobTest {
    /**
     * Set to 1 below, so the job runs a single round.
     */
    private static final String COUNT = "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT";
    /** The provider's advertised TxPower (the calibrated RSSI the distance is estimated from). */
    private static final int TX_POWER = -20;
    /** RSSIs the phone hears from the provider in turn: strongest -55 dBm, weakest -62 dBm. */
    private static final int[] RSSI = {-62, -55, -58};

    private AccessoryShadows provider;
    private int sent;
    /**
     * Clock time before which advertise sends nothing; it starts at 0, so the first call that
     * finds the round scanning sends at once.
     */
    private long nextAdvertisementAt;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        // Paired with unlink() in tearDown, which JUnit runs even when the test fails.
        provider.linkPlayServices();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    /** The console's record of the model: a trigger distance of 0.6 m and no TxPower. */
    private static DeviceModel consoleModel() throws Exception {
        // The JSON id 41394 is 0xA1B2 in decimal, the id the provider advertises and the key read
        // below; the record has no TxPower, so the log must take it from the advertisement.
        JSONObject json = new JSONObject("{\"devices\": [{\"id\": \"41394\", \"projectNumber\": \"1001\","
                + " \"displayName\": \"Earbuds\", \"deviceType\": \"TRUE_WIRELESS_HEADPHONES\","
                + " \"triggerDistance\": 0.6}]}");
        return (DeviceModel) ApiUtils.parseDeviceModels(json).get(0xA1B2L);
    }

    /**
     * While the round scans, the provider advertises every half second: TxPower and the model id
     * as Fast Pair service data, heard at the next RSSI of {@link #RSSI}.
     */
    private void advertise(FeatureTestActivity activity) {
        if (!activity.logView.getText().toString().contains("1/1 testing.")
                || System.currentTimeMillis() < nextAdvertisementAt) {
            return;
        }
        // At most one result per 500 ms, however often advertise is called.
        nextAdvertisementAt = System.currentTimeMillis() + 500;
        byte[] record = {
                0x02, 0x0A, (byte) TX_POWER,
                0x06, 0x16, 0x2C, (byte) 0xFE, 0x00, (byte) 0xA1, (byte) 0xB2};
        // sent picks the RSSI in a cycle and spaces the timestamps half a second apart: sent 0
        // gives -62 at 1,000,000,000 ns, sent 1 gives -55 at 1,500,000,000 ns, and sent 3 gives
        // -62 again.
        ScanResult result = new ScanResult(provider.device, ScanRecord.parseFromBytes(record),
                RSSI[sent % RSSI.length], 1_000_000_000L + sent * 500_000_000L);
        sent++;
        for (ScanCallback callback : shadowOf(provider.adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    @Test
    public void alwaysShowHalfSheet_providerNearerThanTriggerDistance_showsInEveryRound() throws Exception {
        DeviceModel model = consoleModel();
        AudioShadows.RowHost host = new AudioShadows.RowHost();
        TestListPresenter presenter = new TestListPresenter(host, model);
        presenter.setupTests();
        presenter.runTest(PairStageTimeRecorder.getInstance().getTest(84));
        Intent row = host.started;
        Bundle args = row.getBundleExtra("extra_test_bundle");
        // The row's bundle is changed in place before it is handed to run(), so the activity sees
        // a count of 1.
        args.putInt(COUNT, 1);

        FeatureTestActivity activity = provider.run(row.getIntExtra("extra_module_id", -1), args, 90, this::advertise);

        // The whole log is each assertion's message, so a failure prints it.
        String log = activity.logView.getText().toString();
        // At least three results means every RSSI in the cycle was heard, which the maximum and
        // minimum checks need.
        assertTrue(log, sent >= RSSI.length);
        assertTrue(log, log.contains("Trigger Distance of 00A1B2 is 0.6m from Nearby Console."));
        assertTrue(log, log.contains("TxPower -20 from advertisement."));
        assertTrue(log, log.contains("Maximum RSSI : -55"));
        assertTrue(log, log.contains("Minimal RSSI : -62"));
        // Average -58 dBm: 10^((-20 - 41 + 58) / 20) m.
        assertTrue(log, log.contains("Average Estimated Distance : 0.708m"));
        // Strongest -55 dBm: 10^((-20 - 41 + 55) / 20) = 0.501 m, nearer than the 0.6 m trigger.
        assertTrue(log, log.contains("Minimal Estimated Distance 0.501m for XX:XX:XX:XX:55:66 is smaller than Trigger Distance 0.6m."));
        assertTrue(log, log.contains("Estimated Notification Show Rate is 100.0%"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(84));
    }
}
