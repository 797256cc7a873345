/*
 * Checks the rules the pairing tasks depend on, using hand-built advertisements and byte arrays.
 * It covers whether a ScanFilter2 built from an account key matches a non-discoverable
 * advertisement, how PairingResponse.fromBytes reads basic and extended key-based responses, and
 * which bond transport classifyKeyBasedResponse picks. It also checks that FastPairScanner reports
 * the address a provider advertised most recently. advertisement() wraps the service data in one
 * BLE AD structure, so Robolectric's ScanRecord parser turns it into a ScanResult for a shadow
 * remote device.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the pairing tests rest on: account-key filter, response kinds, bond transport. */
@RunWith(RobolectricTestRunner.class)
public class PairingRulesTest {
    private static final byte[] KEY = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    private static final byte[] SALT = {0x3C, 0x5A};

    @Before
    public void setUp() {
    }

    private static ScanResult advertisement(String address, byte[] serviceData) {
        byte[] record = new byte[4 + serviceData.length];
        // The AD length counts the type byte and the two UUID bytes plus the data. For example, 10
        // bytes of service data give a length of 13 and a 14-byte record.
        record[0] = (byte) (3 + serviceData.length);
        // AD type 0x16 is 16-bit-UUID service data, and the UUID 0xFE2C follows in little-endian
        // order.
        record[1] = 0x16;
        record[2] = 0x2C;
        record[3] = (byte) 0xFE;
        System.arraycopy(serviceData, 0, record, 4, serviceData.length);
        // A fixed RSSI of -50 and a timestamp of 0; only the device address and the record matter
        // to the filter.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address),
                ScanRecord.parseFromBytes(record), -50, 0L);
    }

    @Test
    public void accountKeyFilter_matchesTheHeldKey_orItsInUseVariant_butNoOtherKey() {
        byte[] other = KEY.clone();
        // Differs from KEY only in its last byte, so a match with it would mean the filter ignores
        // part of the key.
        other[15] = 0x7F;
        // A provider keeps the key the seeker marked in use (first byte 0x06 instead of 0x04).
        byte[] inUse = KEY.clone();
        inUse[0] = 0x06;
        ScanResult held = advertisement("11:22:33:44:55:66",
                AccessoryShadows.accountKeyFilterData(Collections.singletonList(KEY), SALT));
        ScanResult heldInUse = advertisement("11:22:33:44:55:66",
                AccessoryShadows.accountKeyFilterData(Collections.singletonList(inUse), SALT));

        assertTrue(new ScanFilter2(KEY, 3).matches(held));
        assertTrue(new ScanFilter2(KEY, 3).matches(heldInUse));
        assertFalse(new ScanFilter2(other, 3).matches(held));
    }

    @Test
    public void accountKeyFilter_withoutSalt_neverMatches() {
        byte[] data = AccessoryShadows.accountKeyFilterData(Collections.singletonList(KEY), SALT);
        // Drop the salt field: the packet is no valid non-discoverable advertisement.
        byte[] noSalt = Arrays.copyOf(data, data.length - 3);

        assertFalse(new ScanFilter2(KEY, 3).matches(advertisement("11:22:33:44:55:66", noSalt)));
    }

    @Test
    public void accountKeyFilter_matchesWhenAFieldItDoesNotKnowOrATruncatedFieldFollowsTheSalt() {
        byte[] data = AccessoryShadows.accountKeyFilterData(Collections.singletonList(KEY), SALT);
        // A field of a type the seeker does not know (15), one byte long.
        byte[] unknownField = Arrays.copyOf(data, data.length + 2);
        // The header byte holds the length in its high nibble and the type in its low nibble. 0x1F
        // is length 1, type 15, and the zero byte after it is that field's content.
        unknownField[data.length] = 0x1F;
        // A field announcing three bytes where only one follows.
        byte[] truncatedField = Arrays.copyOf(data, data.length + 2);
        // 0x33 announces length 3 and type 3, but the copy adds only one zero byte after it, so
        // the field runs past the end of the packet.
        truncatedField[data.length] = 0x33;

        assertTrue(new ScanFilter2(KEY, 3).matches(advertisement("11:22:33:44:55:66", unknownField)));
        assertTrue(new ScanFilter2(KEY, 3).matches(advertisement("11:22:33:44:55:66", truncatedField)));
    }

    @Test
    public void keyBasedResponse_choosesTheBondTransport() throws Exception {
        byte[] plain = new byte[16];
        plain[0] = 0x01;
        PairingResponse basic = PairingResponse.fromBytes(plain);
        byte[] extended = new byte[16];
        // Byte 0 of 0x02 marks an extended response. Byte 1 carries the flags (0x40 here) and byte
        // 2 the address count (1).
        extended[0] = 0x02;
        extended[1] = 0x40;
        extended[2] = 1;
        PairingResponse prefersLe = PairingResponse.fromBytes(extended);
        // Clearing byte 1 leaves an extended response with no flags for the next parse.
        extended[1] = 0;
        PairingResponse classic = PairingResponse.fromBytes(extended);

        // A basic response bonds over BR/EDR (1) only for device types that show a passkey.
        assertEquals(1, FastPairUtils.classifyKeyBasedResponse(basic, 2));
        // For device type 3, the basic response gives 0 while both extended ones give a transport.
        assertEquals(0, FastPairUtils.classifyKeyBasedResponse(basic, 3));
        // The same device type gives 2 with the 0x40 flag and 1 without it, so that flag alone
        // chooses between the two.
        assertEquals(2, FastPairUtils.classifyKeyBasedResponse(prefersLe, 3));
        assertEquals(1, FastPairUtils.classifyKeyBasedResponse(classic, 3));
    }

    @Test
    public void extendedResponse_listsThePrimaryAddressFirst_andRejectsAnAddressCountThatDoesNotFit() throws Exception {
        byte[] message = new byte[16];
        message[0] = 0x02;
        // Two addresses take 12 bytes, bytes 3 to 14, filled with 0xA0 to 0xAB. The first six form
        // the primary address.
        message[2] = 2;
        for (int i = 0; i < 12; i++) {
            message[3 + i] = (byte) (0xA0 + i);
        }
        assertArrayEquals(new byte[] {(byte) 0xA0, (byte) 0xA1, (byte) 0xA2, (byte) 0xA3, (byte) 0xA4, (byte) 0xA5},
                PairingResponse.fromBytes(message).address);

        // Three addresses need 3 + 18 = 21 bytes, more than the 16-byte message, so fromBytes must
        // throw FastPairException.
        message[2] = 3;
        try {
            PairingResponse.fromBytes(message);
            throw new AssertionError("three addresses do not fit in 16 bytes");
        } catch (FastPairException expected) {
        }
    }

    @Test
    public void scanner_findsAProviderUnderTheAddressItAdvertisedLast() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scanner needs the adapter on before its LE scanner returns results.
        org.robolectric.Shadows.shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        byte[] data = AccessoryShadows.accountKeyFilterData(Collections.singletonList(KEY), SALT);
        org.robolectric.Shadows.shadowOf(adapter.getBluetoothLeScanner())
                .addScanResult(advertisement("5A:00:00:00:00:01", data));
        try (FastPairScanner scanner = new FastPairScanner(null,
                new ScanSettings.Builder().build(), true)) {
            // The first lookup finds the queued result, address ...:01.
            assertEquals("5A:00:00:00:00:01", scanner.findDevice(new ScanFilter2(KEY, 3), Duration.ofSeconds(1)).getAddress());
            // The provider changed its random address.
            for (android.bluetooth.le.ScanCallback callback
                    : org.robolectric.Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement("5A:00:00:00:00:02", data));
            }

            // The same filter now resolves to ...:02, so the later advertisement replaces the
            // earlier one for this key.
            assertEquals("5A:00:00:00:00:02", scanner.findDevice(new ScanFilter2(KEY, 3), Duration.ofSeconds(1)).getAddress());
        }
    }
}
