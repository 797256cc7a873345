// Stand-in for the Bluetooth library's Fast Pair dual connection (outside library, not rebuilt here).
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.google.android.libraries.bluetooth.BluetoothException;
import com.google.android.libraries.bluetooth.fastpair.PairingException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * GATT and classic connection to a Fast Pair provider: removes its bond, writes its personalized
 * name (encrypted with the account key) and reads its firmware revision.
 */
public final class FastPairDualConnection {

    private static final UUID FAST_PAIR_SERVICE = UUID.fromString("0000fe2c-0000-1000-8000-00805f9b34fb");
    private static final UUID ADDITIONAL_DATA = UUID.fromString("fe2c1237-8366-4814-8eb0-01de32100bea");
    private static final UUID DEVICE_INFORMATION_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final String address;
    private final PreferenceSource preferences;

    public FastPairDualConnection(Context context, String address, PreferenceSource preferences) {
        this.context = context;
        this.address = address;
        this.preferences = preferences;
    }

    /** Removes the bond and waits until the device reports no bond. */
    public void unpair(BluetoothDevice device)
            throws DualConnectionException, ExecutionException, TimeoutException, PairingException {
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            throw new PairingException("Device " + device + " is not bonded");
        }
        boolean started;
        try {
            started = (Boolean) BluetoothDevice.class.getMethod("removeBond").invoke(device);
        } catch (ReflectiveOperationException e) {
            throw new ExecutionException(e);
        }
        if (!started) {
            throw new DualConnectionException("removeBond failed for " + device);
        }
        long deadline = System.currentTimeMillis()
                + TimeUnit.SECONDS.toMillis(preferences.getRemoveBondTimeoutSeconds());
        while (device.getBondState() != BluetoothDevice.BOND_NONE) {
            if (System.currentTimeMillis() > deadline) {
                throw new TimeoutException("Bond of " + device + " was not removed");
            }
            try {
                Thread.sleep(preferences.getBluetoothStatePollingMillis());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ExecutionException(e);
            }
        }
    }

    /**
     * Writes the personalized name to the additional-data characteristic: an 8-byte HMAC-SHA256
     * tag, an 8-byte nonce and the name encrypted with AES-CTR under the account key, the counter
     * block i being (uint8) i, seven zero bytes and the nonce.
     */
    public boolean updateName(byte[] accountKey, String name)
            throws BluetoothException, TimeoutException, ExecutionException, PairingException,
                    GeneralSecurityException, InterruptedException {
        if (!preferences.isEnableNamingCharacteristic()) {
            throw new PairingException("Name characteristic is not enabled");
        }
        byte[] packet = encodeAdditionalData(accountKey, name.getBytes(StandardCharsets.UTF_8));
        try (Session session = connect()) {
            BluetoothGattCharacteristic characteristic =
                    session.characteristic(FAST_PAIR_SERVICE, ADDITIONAL_DATA);
            characteristic.setValue(packet);
            session.pending = new CompletableFuture<>();
            if (!session.gatt.writeCharacteristic(characteristic)) {
                throw new BluetoothException("Write of the name characteristic was refused");
            }
            session.await();
            return true;
        }
    }

    /** Reads the firmware revision string of the device information service. */
    public String readFirmwareVersion() throws BluetoothException, TimeoutException, ExecutionException {
        if (!preferences.isEnableFirmwareVersionCharacteristic()) {
            throw new BluetoothException("Firmware version read is not enabled");
        }
        UUID firmware = UUID.fromString(String.format(
                "%08x-0000-1000-8000-00805f9b34fb", preferences.getFirmwareVersionCharacteristicId() & 0xFFFF));
        try (Session session = connect()) {
            BluetoothGattCharacteristic characteristic =
                    session.characteristic(DEVICE_INFORMATION_SERVICE, firmware);
            session.pending = new CompletableFuture<>();
            if (!session.gatt.readCharacteristic(characteristic)) {
                throw new BluetoothException("Read of the firmware characteristic was refused");
            }
            byte[] value = session.await();
            return new String(value, StandardCharsets.UTF_8);
        }
    }

    static byte[] encodeAdditionalData(byte[] key, byte[] data) throws GeneralSecurityException {
        byte[] nonce = new byte[8];
        FastPairSpecUtils.fillRandom(nonce);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] encrypted = new byte[data.length];
        byte[] counter = new byte[16];
        System.arraycopy(nonce, 0, counter, 8, 8);
        for (int block = 0; block * 16 < data.length; block++) {
            counter[0] = (byte) block;
            byte[] stream = cipher.doFinal(counter);
            for (int i = block * 16; i < Math.min(data.length, block * 16 + 16); i++) {
                encrypted[i] = (byte) (data[i] ^ stream[i - block * 16]);
            }
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(nonce);
        byte[] tag = mac.doFinal(encrypted);
        byte[] packet = new byte[16 + encrypted.length];
        System.arraycopy(tag, 0, packet, 0, 8);
        System.arraycopy(nonce, 0, packet, 8, 8);
        System.arraycopy(encrypted, 0, packet, 16, encrypted.length);
        return packet;
    }

    private Session connect() throws BluetoothException, TimeoutException, ExecutionException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new BluetoothException("No Bluetooth adapter");
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothException lastFailure = null;
        for (int attempt = 0; attempt < Math.max(1, preferences.getNumConnectAttempts()); attempt++) {
            Session session = new Session();
            session.pending = new CompletableFuture<>();
            session.gatt = device.connectGatt(context, false, session.callback, BluetoothDevice.TRANSPORT_LE);
            try {
                if (session.gatt == null) {
                    throw new BluetoothException("connectGatt returned no GATT client");
                }
                session.await(preferences.getGattConnectionTimeoutSeconds());
                session.pending = new CompletableFuture<>();
                if (!session.gatt.discoverServices()) {
                    throw new BluetoothException("Service discovery was refused");
                }
                session.await();
                return session;
            } catch (BluetoothException e) {
                session.close();
                lastFailure = e;
            } catch (TimeoutException | ExecutionException e) {
                session.close();
                throw e;
            }
        }
        throw lastFailure;
    }

    /** One GATT connection; each operation completes {@link #pending} from the callback. */
    private final class Session implements AutoCloseable {
        BluetoothGatt gatt;
        volatile CompletableFuture<byte[]> pending;

        final BluetoothGattCallback callback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    pending.completeExceptionally(new BluetoothException("Connection status " + status));
                } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                    pending.complete(new byte[0]);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    pending.completeExceptionally(new BluetoothException("Disconnected"));
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                finish(status, new byte[0]);
            }

            @Override
            public void onCharacteristicRead(
                    BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                finish(status, characteristic.getValue());
            }

            @Override
            public void onCharacteristicRead(
                    BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
                finish(status, value);
            }

            @Override
            public void onCharacteristicWrite(
                    BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                finish(status, characteristic.getValue());
            }
        };

        private void finish(int status, byte[] value) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                pending.complete(value == null ? new byte[0] : value);
            } else {
                pending.completeExceptionally(new BluetoothException("GATT status " + status));
            }
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID uuid) throws BluetoothException {
            BluetoothGattService gattService = gatt.getService(service);
            BluetoothGattCharacteristic characteristic =
                    gattService == null ? null : gattService.getCharacteristic(uuid);
            if (characteristic == null) {
                throw new BluetoothException("Missing characteristic " + uuid);
            }
            return characteristic;
        }

        byte[] await() throws BluetoothException, TimeoutException, ExecutionException {
            return await(preferences.getGattOperationTimeoutSeconds());
        }

        byte[] await(int timeoutSeconds) throws BluetoothException, TimeoutException, ExecutionException {
            try {
                return pending.get(timeoutSeconds, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ExecutionException(e);
            } catch (ExecutionException e) {
                if (e.getCause() instanceof BluetoothException) {
                    throw (BluetoothException) e.getCause();
                }
                throw e;
            }
        }

        @Override
        public void close() {
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }
    }
}
