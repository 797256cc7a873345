package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tag library's BLE scan with retries: restarts after a failed scan, gives up by policy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public final class ScanTaskTest {
    private ScheduledExecutorService scheduler;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    @After
    public void tearDown() {
        scheduler.shutdownNow();
    }

    private ScanTask scan(ValueSupplier sessions, DeviceQuery filter, ScanRetryPolicy policy) {
        ScanSettings settings = new ScanSettings.Builder().build();
        return new ScanTask(sessions, new ScanBackoff(Duration.ofMillis(10), Duration.ofMillis(40)),
            filter, DirectExecutor.INSTANCE, scheduler, settings, policy);
    }

    private static Set<ScanCallback> waitForCallbacks(BluetoothLeScanner scanner, int count)
            throws InterruptedException {
        for (int i = 0; i < 200 && shadowOf(scanner).getScanCallbacks().size() != count; i++) {
            Thread.sleep(10);
        }
        return shadowOf(scanner).getScanCallbacks();
    }

    @Test
    public void failedScanIsRestartedAndMatchingResultCompletes() throws Exception {
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        adapter.enable();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        BluetoothDevice wanted = adapter.getRemoteDevice("11:22:33:44:55:66");
        BluetoothDevice other = adapter.getRemoteDevice("66:55:44:33:22:11");
        ScanTask task = scan(() -> BleSession.forScanner(scanner),
            result -> ((ScanResult) result).getDevice().equals(wanted), ScanRetryPolicy.DEFAULT);

        ScanCallback first = waitForCallbacks(scanner, 1).iterator().next();
        first.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        // The failed scan is stopped at once and started again after the backoff's delay.
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
        ScanCallback second = waitForCallbacks(scanner, 1).iterator().next();

        second.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
            new ScanResult(other, null, -50, 0L));
        assertFalse(task.isDone());
        ScanResult match = new ScanResult(wanted, null, -40, 0L);
        second.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, match);

        assertSame(match, task.get(1, TimeUnit.SECONDS));
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
    }

    @Test
    public void scanFailsWithLastFailureOnceRetriesAreUsedUp() throws Exception {
        // Without a scanner (Bluetooth off) every attempt fails.
        int[] attempts = {0};
        ScanTask task = scan(() -> {
            attempts[0]++;
            return BleSession.forScanner(null);
        }, result -> true, new ScanRetryPolicy(2));

        try {
            task.get(2, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ScanException);
            assertTrue(e.getCause().getCause() instanceof ScanException);
            assertTrue(e.getCause().getCause().getMessage().startsWith("Scan could not start"));
        }
        assertEquals(3, attempts[0]);
    }

    @Test
    public void backoffDoublesUpToItsMaximum() {
        ScanBackoff backoff = new ScanBackoff(Duration.ofMillis(500), Duration.ofMillis(1500));
        assertEquals(Duration.ofMillis(500), backoff.delayAfter(1));
        assertEquals(Duration.ofMillis(1000), backoff.delayAfter(2));
        assertEquals(Duration.ofMillis(1500), backoff.delayAfter(3));
        assertEquals(Duration.ofMillis(1500), backoff.delayAfter(10));
    }
}
