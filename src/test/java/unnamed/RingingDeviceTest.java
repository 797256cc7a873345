/*
 * Tests RingingDevice against Robolectric's shadow GATT. Every test first goes through
 * connected(), which opens the client, gives the shadow GATT the tag's service and simulates the
 * connected state. The tests then check service lookup, a queued write, a notification request
 * that fails, and the end of the link. One single-thread scheduled executor is handed to the
 * client and shut down after each test. Every future waits at most five seconds, so a stuck
 * command queue fails the test instead of hanging it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tag library's GATT client against a tag played by Robolectric's Bluetooth shadows: the
 * connection with service discovery, the command queue (the program's NotificationCommand and
 * MtuCommand), and the end of the link.
 */
@RunWith(RobolectricTestRunner.class)
public final class RingingDeviceTest {
    /**
     * The only service the shadow tag offers; a random UUID stands for an absent one.
     */
    private static final UUID SERVICE = UUID.fromString("15190001-12f4-c226-88ed-2ac5579f2a85");
    private static final UUID CHARACTERISTIC =
        UUID.fromString("8e0c0001-1d68-fb92-bf61-48377421680e");

    private ScheduledExecutor executor;
    private BluetoothDevice device;
    /**
     * Declares notify and write but never gets a descriptor, so it has no CCCD; the notification
     * test depends on that.
     */
    private BluetoothGattCharacteristic characteristic;

    @Before
    public void setUp() {
        executor = new ScheduledExecutor(Executors.newSingleThreadScheduledExecutor());
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice("11:22:33:44:55:66");
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    @After
    public void tearDown() {
        // shutdownNow stops any command still queued, so nothing from one test runs on into the
        // next.
        executor.shutdownNow();
    }

    /** Connects a client and lets the shadow tag come up and answer discovery with its service. */
    private RingingDevice connected() throws Exception {
        // The client is given a 5000 ms timeout.
        ScanOptions options = ScanOptions.newBuilder().setTimeoutMillis(5000).build();
        RingingDevice client =
            new RingingDevice(RuntimeEnvironment.getApplication(), device, options, executor);
        ListenableFuture connection = client.connect();
        // get(0) assumes that connect() has already opened exactly one GATT on this device.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service =
            new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic);
        // The service is registered before the connected state is simulated, so it is already
        // discoverable whenever the client starts discovery.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS,
            BluetoothProfile.STATE_CONNECTED);
        // The connect future completes with the client itself once the link and discovery are up.
        assertSame(client, connection.get(5, TimeUnit.SECONDS));
        return client;
    }

    @Test
    public void connectsAndFindsTheTagsServices() throws Exception {
        RingingDevice client = connected();
        assertTrue(client.getService(SERVICE).isPresent());
        assertFalse(client.getService(UUID.randomUUID()).isPresent());
        // The description masks the first four octets of the address and keeps the last two.
        assertEquals("XX:XX:XX:XX:55:66", client.getConsoleItem().describe());
        // A write goes through the queue behind the MTU request and completes on the tag's answer.
        client.writeCharacteristic(characteristic, ByteString.copyFrom(new byte[] {1, 2}))
            .get(5, TimeUnit.SECONDS);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The shadow keeps the bytes of the last write, which shows the queued write reached the
        // GATT.
        assertArrayEquals(new byte[] {1, 2}, shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void notificationsWithoutCccdFailTheCommandAndTheQueueGoesOn() throws Exception {
        RingingDevice client = connected();
        // A no-op callback; only its registration matters to the second request.
        CharacteristicCallback callback = (changed, value) -> { };
        try {
            client.enableNotifications(characteristic, callback, false).get(5, TimeUnit.SECONDS);
            fail("a characteristic without CCCD cannot notify");
        } catch (ExecutionException e) {
            // The command fails through its future, wrapped in ExecutionException, not thrown at
            // the caller.
            assertTrue(e.getCause() instanceof GattException);
            assertTrue(e.getCause().getMessage().startsWith("Missing CCCD for characteristic"));
        }
        // The callback stays registered, so a second request finishes at once.
        assertSame(characteristic,
            client.enableNotifications(characteristic, callback, false).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void aLostLinkFailsPendingWorkAndEndsTheClient() throws Exception {
        RingingDevice client = connected();
        // While the link is up, the client's completion future stays open.
        assertFalse(client.completionFuture().isDone());
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS,
            BluetoothProfile.STATE_DISCONNECTED);
        // get throws if the future ended exceptionally, so a link end reported as a failure would
        // fail this test.
        client.completionFuture().get(5, TimeUnit.SECONDS);
        try {
            client.writeCharacteristic(characteristic, ByteString.copyFrom(new byte[] {1}))
                .get(5, TimeUnit.SECONDS);
            fail("no command runs without the link");
        } catch (ExecutionException e) {
            // Once the client has ended, a write fails with BleException instead of waiting in the
            // queue.
            assertTrue(e.getCause() instanceof BleException);
        }
    }
}
