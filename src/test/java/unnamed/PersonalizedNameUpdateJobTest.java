/*
 * Runs feature test 3 end to end against an AccessoryShadows provider, while this class plays the
 * provider's side of the naming exchange. A pair-progress receiver stands in for Play services
 * writing the requested name during pairing. A wrapped GATT callback catches the task's own writes
 * to the naming characteristic. Both hand the encrypted packet to onNameWritten, which finds the
 * account key whose tag matches, decrypts the name, makes it the current name and appends it to
 * written. The receiver then announces the current name in a name-changed broadcast, and the test
 * checks that the log verified each written name in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The core category's personalized name update test (id 3), run from its feature test screen
 * against a provider that serves the naming characteristic: the name written while pairing and
 * the one written later over GATT (each encrypted with an account key) are reported back when it
 * pairs again. The task idles 3 x 20 s between its pairings, so this runs for over a minute.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class PersonalizedNameUpdateJobTest {
    /**
     * The characteristic the task writes names to; serveNaming intercepts writes to it.
     */
    private static final UUID NAMING = UUID.fromString("fe2c1237-8366-4814-8eb0-01de32100bea");
    private static final String DISCOVERY = "com.google.android.gms.nearby.discovery.";

    private AccessoryShadows provider;
    /** The provider's personalized name; null until one was written. */
    private volatile String name;
    /** Every name the provider took from a write, in order. */
    private final List<String> written = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    @Test
    public void personalizedNameUpdate_reportsTheNamesWrittenInPairingAndOverGatt() throws Exception {
        Bundle args = new AccessoryDataShadows(provider).paired(1);
        args.putInt("extra_name_timeout", 1);
        args.putInt("extra_account_key_timeout", 1);
        // Lets the provider be found again after the task forgets it, which the second pairing
        // needs.
        provider.reentersPairingModeWhenForgotten();
        provider.serveGatt(this::serveNaming);
        // Both hooks must be in place before run starts the task, because the first pairing
        // already writes a name.
        writesAndReportsNames();

        FeatureTestActivity activity = provider.run(3, args, 180);

        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("The device supports naming characteristic."));
        // Exactly two names: one from the pair request and one from the GATT write.
        assertEquals(log, 2, written.size());
        // One Matcher moves forward through the log, so each find() must land on a later "Verified
        // device name" line than the last. This checks that the names were verified in the order
        // they were written.
        Matcher verified = Pattern.compile("Verified device name is \\((.*)\\)\\.").matcher(log);
        for (String expected : written) {
            assertTrue(log, verified.find());
            assertEquals(log, expected, verified.group(1));
        }
        // The second written name must be the one the log shows the task writing.
        assertTrue(log, log.contains("Write name (" + written.get(1) + ") to "));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(3));
    }

    /**
     * Play services writes the name of a pair request to the provider once it wrote the account
     * key (encrypted with that key); at the end of each pairing the phone reads the provider's
     * name, which is reported in the name-changed broadcast.
     */
    private void writesAndReportsNames() {
        provider.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts that carry a step are handled; others on the same action are
                // ignored.
                if (!intent.hasExtra(DISCOVERY + "EXTRA_STEP")) {
                    return;
                }
                // A pair request without DEVICE_NAME writes nothing, but the current name is still
                // announced below.
                String requested = lastPairRequest().getString(DISCOVERY + "DEVICE_NAME");
                if (requested != null) {
                    // Encrypts with the last account key in the provider's list, so onNameWritten
                    // finds a key whose tag matches.
                    byte[] key = provider.accountKeys.get(provider.accountKeys.size() - 1);
                    try {
                        onNameWritten(FastPairDualConnection.encodeAdditionalData(
                                key, requested.getBytes(StandardCharsets.UTF_8)));
                    } catch (GeneralSecurityException e) {
                        // onReceive cannot throw checked exceptions, so a crypto failure becomes
                        // an AssertionError that fails the test.
                        throw new AssertionError(e);
                    }
                }
                // Once any name exists, every step broadcast is followed by a name-changed
                // broadcast that carries it, standing in for the phone reading the name at the end
                // of a pairing.
                if (name != null) {
                    provider.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_NAME_CHANGED)
                            .putExtra(BluetoothDevice.EXTRA_DEVICE, provider.device)
                            .putExtra(BluetoothDevice.EXTRA_NAME, name));
                }
            }
        }, new IntentFilter(AccessoryShadows.ACTION_PAIR_PROGRESS), Context.RECEIVER_EXPORTED);
    }

    private Bundle lastPairRequest() {
        List<Bundle> requests = provider.host.requests;
        // Walks backwards so the newest request with a BLE_ADDRESS wins. Requests without that key
        // are skipped, and none at all fails the test.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).containsKey(DISCOVERY + "BLE_ADDRESS")) {
                return requests.get(i);
            }
        }
        throw new AssertionError("No pair request");
    }

    /**
     * The provider's Fast Pair GATT service with the naming (additional data) characteristic and
     * no device action one; a write to the naming characteristic renames the provider.
     */
    private void serveNaming(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(
                FastPairUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // All three characteristics are writable and notifying, but only writes to the naming one
        // are inspected.
        for (UUID uuid : new UUID[] {FastPairUuids.PRIMARY_UUID, PasskeyUuids.PRIMARY_UUID, NAMING}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        shadow.addDiscoverableService(service);
        // Keeps the seeker's callback so the wrapper can forward every event to it unchanged.
        BluetoothGattCallback seeker = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                seeker.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                seeker.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                if (characteristic.getUuid().equals(NAMING)) {
                    // The name is recorded before the seeker hears that the write completed, so a
                    // log line that follows the write already sees it.
                    onNameWritten(characteristic.getValue());
                }
                seeker.onCharacteristicWrite(g, characteristic, status);
            }
        });
        // Connects only after the wrapper is installed, so the connection events pass through it.
        gatt.connect();
    }

    /**
     * An additional data packet: the first 8 bytes of HMAC-SHA256 (account key) over nonce and
     * data, the 8-byte nonce, then the name, AES-CTR encrypted with counter block i being
     * (uint8) i, seven zeros and the nonce. The provider takes the name under the account key
     * whose tag matches and ignores the packet otherwise.
     */
    private synchronized void onNameWritten(byte[] packet) {
        // Bytes 0-7 are the tag, 8-15 the nonce, and the rest the ciphertext. A 20-byte packet
        // therefore carries a 4-byte name.
        byte[] nonce = Arrays.copyOfRange(packet, 8, 16);
        byte[] encrypted = Arrays.copyOfRange(packet, 16, packet.length);
        try {
            // A packet whose tag matches no key falls through the loop and leaves name and written
            // unchanged.
            for (byte[] key : provider.accountKeys) {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                mac.update(nonce);
                // The HMAC runs over the nonce and then the ciphertext, and only its first 8 bytes
                // are compared.
                byte[] tag = Arrays.copyOf(mac.doFinal(encrypted), 8);
                // MessageDigest.isEqual compares every byte rather than stopping at the first
                // difference.
                if (!MessageDigest.isEqual(tag, Arrays.copyOf(packet, 8))) {
                    continue;
                }
                // CTR mode is built by hand from ECB: each 16-byte keystream block is the AES
                // encryption of one counter block.
                Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
                aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
                byte[] plain = new byte[encrypted.length];
                byte[] counter = new byte[16];
                // The nonce fills counter bytes 8-15, and bytes 1-7 stay zero.
                System.arraycopy(nonce, 0, counter, 8, 8);
                for (int i = 0; i < plain.length; i++) {
                    // At each 16-byte boundary byte 0 takes the block index: bytes 0-15 use
                    // counter 0 and bytes 16-31 use counter 1. The cast wraps after block 255.
                    if (i % 16 == 0) {
                        counter[0] = (byte) (i / 16);
                    }
                    // The counter is encrypted again for every byte, which yields the same block
                    // within a 16-byte run.
                    plain[i] = (byte) (encrypted[i] ^ aes.doFinal(counter)[i % 16]);
                }
                name = new String(plain, StandardCharsets.UTF_8);
                written.add(name);
                return;
            }
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }
}
