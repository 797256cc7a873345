/*
 * Feeds hand-built advertisements into Robolectric's shadow LE scanner and checks FastPairScanner.
 * findDevice must return the first device whose Fast Pair service data parses to MODEL_ID, or null
 * once the timeout passes. getDeviceMap must keep every address seen, including those that don't
 * match. setUp turns the default adapter on. Each test adds its results before creating the
 * scanner, and try-with-resources closes the scanner when the test ends.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scanning for the accessory through Robolectric's LE scanner: a discoverable advertisement carries
 * the 3-byte model id as Fast Pair service data, a non-discoverable one a flags byte and fields.
 */
@RunWith(RobolectricTestRunner.class)
public final class FastPairScannerTest {
    private static final byte[] MODEL_ID = {0x0A, 0x1B, 0x2C};
    /**
     * The query casts its input to ScanResult and compares the model id parsed from the Fast Pair
     * service data with MODEL_ID.
     */
    private static final DeviceQuery MODEL_QUERY = input -> Arrays.equals(MODEL_ID,
            ModelIdParser.parseModelId(((ScanResult) input).getScanRecord()
                    .getServiceData(BleConstants.serviceUuid)));

    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Both the state and the enabled flag are set on the shadow, so the adapter reports itself
        // as on in both ways.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
    }

    @Test
    public void discoverableAdvertisement_isFoundByModelId_andEveryAddressIsKept() {
        advertise("11:22:33:44:55:66", MODEL_ID);
        // Non-discoverable: flags byte, then a 4-byte account-key filter (type 0) and salt (type 1).
        advertise("AA:BB:CC:DD:EE:FF", new byte[] {0x00, 0x40, 1, 2, 3, 4, 0x11, 0x7E});

        try (FastPairScanner scanner = new FastPairScanner(null, scanSettings(), true)) {
            // findDevice waits at most one second for a match.
            BluetoothDevice device = scanner.findDevice(MODEL_QUERY, Duration.ofSeconds(1));

            assertEquals("11:22:33:44:55:66", device.getAddress());
            // Two entries: the non-matching device is recorded as well.
            assertEquals(2, scanner.getDeviceMap().size());
            // Field type 0 of the non-discoverable data is the account-key filter, so extractBytes
            // should return its 4 bytes.
            byte[] filter = ModelIdParser.extractBytes(scanner.getDeviceMap().get("AA:BB:CC:DD:EE:FF")
                    .getScanRecord().getServiceData(BleConstants.serviceUuid), 0);
            assertArrayEquals(new byte[] {1, 2, 3, 4}, filter);
        }
    }

    @Test
    public void noMatchingAdvertisement_givesNullAfterTheTimeout() {
        advertise("AA:BB:CC:DD:EE:FF", new byte[] {0x00, 0x40, 1, 2, 3, 4, 0x11, 0x7E});

        try (FastPairScanner scanner = new FastPairScanner(null, scanSettings(), true)) {
            // Only non-discoverable data is advertised, so no model id matches and findDevice
            // returns null after 200 ms.
            assertNull(scanner.findDevice(MODEL_QUERY, Duration.ofMillis(200)));
        }
    }

    private void advertise(String address, byte[] serviceData) {
        // AD structure: length, type 0x16 (service data, 16-bit UUID), UUID 0xFE2C little endian.
        byte[] record = new byte[4 + serviceData.length];
        // The length byte counts everything after itself: 3 for the type and UUID plus the data. A
        // 3-byte model id gives 6 in a 7-byte record.
        record[0] = (byte) (3 + serviceData.length);
        record[1] = 0x16;
        record[2] = 0x2C;
        record[3] = (byte) 0xFE;
        System.arraycopy(serviceData, 0, record, 4, serviceData.length);
        // The ScanResult constructor takes the device, the record, the RSSI (-50) and a timestamp
        // of 0.
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address),
                ScanRecord.parseFromBytes(record), -50, 0L);
        // Adds the result to the shadow scanner, which is where the scanner under test receives
        // it.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
    }

    private static ScanSettings scanSettings() {
        return new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
    }
}
