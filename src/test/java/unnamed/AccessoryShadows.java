/*
 * Plays a Fast Pair provider inside Robolectric so the validator's feature tests can pair with it
 * end to end. The constructor switches the shadow adapter on, makes the device and a secp256r1
 * anti-spoofing key pair, and sets itself as current, which the BondingDevice shadow reads to
 * route createBond and removeBond. linkPlayServices binds the validator's service and the module
 * host. Pairing goes through pairsThroughPlayServices, whose progress broadcasts trigger bonding
 * and the account key write, or through the GATT server of serveGatt. run drives the screen and
 * calls serveRequests on every pass.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;
import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.KeyAgreement;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * A Fast Pair provider (the accessory under test) played through Robolectric's Bluetooth shadows,
 * with Play services' Fast Pair module stand-in linked to the validator: the provider has a model
 * id and an anti-spoofing key pair, advertises by model id or by account-key filter (rotating its
 * random address if asked), serves the Fast Pair GATT service (key-based pairing, passkey and
 * account key characteristics) answering like a provider, and bonds and connects when paired.
 * Tests using it declare {@code shadows = AccessoryShadows.BondingDevice.class} and start the
 * feature test with {@link #run}.
 */
final class AccessoryShadows {
    /**
     * Action of every pairing-step broadcast; the provider's receiver and
     * AccessoryDataShadows.sendsAfterPairing both listen to it.
     */
    static final String ACTION_PAIR_PROGRESS = "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS";
    /**
     * Extra carrying an intermediate step label; the final FINISHED step uses a different extra
     * key.
     */
    static final String EXTRA_STEP = "com.google.android.gms.nearby.discovery.EXTRA_INTERNAL_PAIRING_STEP";

    final Application app = RuntimeEnvironment.getApplication();
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final int modelId;
    final BluetoothDevice device;
    final KeyPair antiSpoofingKeys;
    final FastPairModuleHost host = new FastPairModuleHost(app);
    /**
     * Devices bonded to the phone; a copy goes to the shadow adapter on every change.
     */
    private final Set<BluetoothDevice> bonded = new HashSet<>();
    /** The account keys written to the provider, in order. */
    final List<byte[]> accountKeys = new CopyOnWriteArrayList<>();
    /**
     * Seed 7 makes account keys, salts and response padding the same on every run.
     */
    private final Random random = new Random(7);
    /** The provider's passkey, shown in its pairing request. */
    final int passkey = 123456;
    /** The key of the current key-based pairing (null until a valid request). */
    volatile byte[] sharedKey;
    /** The passkey that the seeker wrote, -1 until one was written. */
    volatile int seekerPasskey = -1;
    /** Every key-based pairing request the provider got, decrypted (null when it could not). */
    final List<byte[]> keyBasedRequests = new CopyOnWriteArrayList<>();
    /**
     * Index of the next host request serveRequests has not seen; it only grows.
     */
    private int handledRequests;
    /**
     * When the phone's pairing confirmation arrived; -1 while none is pending, and settleBond
     * resets it once it bonds or fails.
     */
    private volatile long phoneConfirmedAt = -1;
    /** The device the provider advertises as: its public address, or its current random one. */
    private volatile BluetoothDevice leDevice;
    /**
     * 0 until rotatesAddress sets a period; while it is 0, rotateIfDue does nothing.
     */
    private long rotationPeriodMillis;
    private long rotatedAt;
    /**
     * Number of random addresses made so far, used as the last byte of the newest one; the first
     * is 5A:00:00:00:00:01.
     */
    private int rotations;
    /**
     * While true, bondRemoved advertises the model id again.
     */
    private volatile boolean reentersPairingMode;
    /**
     * While true, advertiseAccountKeyFilter returns at once, so the provider keeps its
     * discoverable flag and address as they were.
     */
    private volatile boolean hidesAccountKey;
    /** The provider's latest advertisement, null until it advertised. */
    private volatile ScanResult advertisement;
    /** Whether the provider is in pairing mode (advertising its model id). */
    private volatile boolean discoverable;
    /** The provider's public address and every random address it advertised from. */
    /** Serves the provider's GATT service on a new connection; null until {@link #serveGatt}. */
    private volatile ShadowBluetoothDevice.BluetoothGattConnectionInterceptor gattServer;
    /**
     * onKeyBasedPairingRequest accepts a request only if it names one of these; entries are never
     * removed, so an earlier random address still matches.
     */
    private final Set<String> ownAddresses = ConcurrentHashMap.newKeySet();
    /** The provider that Bluetooth devices of the running test belong to. */
    static volatile AccessoryShadows current;
    /**
     * Null until linkPlayServices; unlink destroys it.
     */
    private ServiceController<ValidatorInTestService> service;

    AccessoryShadows(int modelId, String address) throws Exception {
        this.modelId = modelId;
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        // Advertises from the public address until it leaves pairing mode.
        leDevice = device;
        ownAddresses.add(address);
        // A fresh P-256 key pair for each provider; the model record carries both halves as hex.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        antiSpoofingKeys = generator.generateKeyPair();
        current = this;
    }

    /** The anti-spoofing private key: 32 bytes. */
    byte[] antiSpoofingPrivateKey() {
        // fixed32 pads or trims S to exactly 32 bytes.
        return fixed32(((ECPrivateKey) antiSpoofingKeys.getPrivate()).getS());
    }

    /** The anti-spoofing public key as Fast Pair sends it: x then y, 64 bytes. */
    byte[] antiSpoofingPublicKey() {
        ECPublicKey key = (ECPublicKey) antiSpoofingKeys.getPublic();
        byte[] out = new byte[64];
        System.arraycopy(fixed32(key.getW().getAffineX()), 0, out, 0, 32);
        System.arraycopy(fixed32(key.getW().getAffineY()), 0, out, 32, 32);
        return out;
    }

    private static byte[] fixed32(BigInteger value) {
        // toByteArray is big-endian and signed, so it may have a leading 0x00 (33 bytes) or fewer
        // than 32 bytes.
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, raw.length);
        // Keeps the last 32 bytes and right-aligns shorter values; a 33-byte array drops its first
        // byte, and a 31-byte one gets one zero in front.
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }

    /** The console's model record of this provider. */
    DeviceModel model() {
        // Both keys go into the record as hex text wrapped in ByteStrings.
        MessageBuilder keys = new MessageBuilder(AntiSpoofingKeys.DEFAULT_INSTANCE);
        ((AntiSpoofingKeys) keys.instance).publicKey =
                ByteString.copyFromUtf8(HexFormatter.INSTANCE.encode(antiSpoofingPublicKey()));
        ((AntiSpoofingKeys) keys.instance).privateKey =
                ByteString.copyFromUtf8(HexFormatter.INSTANCE.encode(antiSpoofingPrivateKey()));
        MessageBuilder builder = new MessageBuilder(DeviceModel.DEFAULT_INSTANCE);
        DeviceModel model = (DeviceModel) builder.instance;
        model.modelId = modelId;
        model.name = "Earbuds";
        // The record says 1; AccessoryDataShadows.paired overwrites the device type number in the
        // arguments.
        model.deviceType = 1;
        model.antiSpoofingKeys = (AntiSpoofingKeys) keys.build();
        return (DeviceModel) builder.build();
    }

    /** Registers the core tests as the device's test list does. */
    void registerCoreTests() {
        ObfuscatedBase.configureFilters(model(), false, false, false);
    }

    /** The arguments the test list gives a feature test of this model. */
    Bundle arguments() {
        DeviceModel model = model();
        Bundle bundle = new Bundle();
        bundle.putString("extra_model_id", ObfuscatedBase.formatModelId(model));
        bundle.putByteArray("extra_anti_spoofing_key", ObfuscatedBase.decodeAccountKey(model));
        bundle.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", model.deviceType);
        return bundle;
    }

    /** Links the validator's in-test service with Play services' Fast Pair module stand-in. */
    void linkPlayServices() throws Exception {
        // Clears FastPairUtils' static validatorService by reflection, so a client cached by an
        // earlier test is not reused.
        Field client = FastPairUtils.class.getDeclaredField("validatorService");
        client.setAccessible(true);
        client.set(null, null);
        service = Robolectric.buildService(ValidatorInTestService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        // Binding with the validator service intent returns the in-test service's binder directly.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(app.getPackageName(), FastPairModuleHost.VALIDATOR_SERVICE),
                new ComponentName(app, ValidatorInTestService.class), binder);
        // Binding with the Fast Pair service intent reaches the module host's binder instead.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                FastPairModuleHost.fastPairServiceIntent(),
                new ComponentName(FastPairModuleHost.GMS_PACKAGE, "FastPairService"),
                host.fastPairServiceBinder());
        // Runs after both bindings are registered; the idle then runs the callbacks the binding
        // queued.
        host.connectToValidator();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void unlink() {
        current = null;
        if (service != null) {
            service.destroy();
        }
    }

    /** Advertises the discoverable payload: the 3-byte model id as Fast Pair service data. */
    void advertiseModelId() {
        // Entering pairing mode: discoverable lets pairsThroughPlayServices accept the 64-byte
        // key, and advertising moves back to the public address.
        discoverable = true;
        leDevice = device;
        // The model id big-endian in 3 bytes; 0x00A1B2 gives 00 A1 B2.
        advertise(new byte[] {(byte) (modelId >> 16), (byte) (modelId >> 8), (byte) modelId});
    }

    /** Advertises the given Fast Pair service data from the address the provider now uses. */
    void advertise(byte[] serviceData) {
        // AD structure: length, type 0x16 (service data, 16-bit UUID), UUID 0xFE2C little endian.
        byte[] record = new byte[4 + serviceData.length];
        // The length byte counts the type byte, the 2 UUID bytes and the data, hence 3 + data
        // length.
        record[0] = (byte) (3 + serviceData.length);
        record[1] = 0x16;
        record[2] = 0x2C;
        record[3] = (byte) 0xFE;
        System.arraycopy(serviceData, 0, record, 4, serviceData.length);
        ScanResult result = new ScanResult(leDevice, ScanRecord.parseFromBytes(record), -50, 0L);
        // Kept for advertiseAgain.
        advertisement = result;
        // Scans started later get it from the shadow; running scans hear it now.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Running scans hear the provider's latest advertisement again, as it repeats it. */
    void advertiseAgain() {
        // Adds nothing to the scanner shadow, so only scans already running hear the repeat.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
        }
    }

    /**
     * Play services' pairing of this provider: the module reports its steps, the provider bonds
     * once bonding is asked for and then connects its profiles. The handshake fails when the
     * request uses the anti-spoofing key while the provider is not discoverable, or a key it does
     * not hold.
     */
    void pairsThroughPlayServices() {
        host.setPairing(request -> {
            // The key the module paired with: one of the account keys, or a 64-byte key taken as
            // the anti-spoofing key.
            byte[] key = request == null ? null : request.getByteArray("com.google.android.gms.nearby.discovery.KEY");
            boolean held = false;
            for (byte[] accountKey : accountKeys) {
                held |= Arrays.equals(accountKey, key);
            }
            // Pairing goes on only with a held account key, or a 64-byte key while discoverable; a
            // null request, or a 64-byte key after leaving pairing mode, fails.
            if (!held && !(discoverable && key != null && key.length == 64)) {
                // The failure stops after the handshake step with an exception extra, so no bond
                // and no account key follow.
                return new Intent[] {
                        step(PairingStep.CONNECT_GATT.label),
                        step(PairingStep.HANDSHAKE.label),
                        new Intent(ACTION_PAIR_PROGRESS).putExtra(
                                "com.google.android.gms.nearby.discovery.EXTRA_EXCEPTION",
                                "No key-based pairing response"),
                };
            }
            // Success sends every step in this order; the receiver below bonds on CREATE_BOND and
            // writes the key on WRITE_ACCOUNT_KEY, both before FINISHED.
            return new Intent[] {
                    step(PairingStep.CONNECT_GATT.label),
                    step(PairingStep.HANDSHAKE.label),
                    step(PairingStep.CREATE_BOND.label),
                    step(PairingStep.WRITE_ACCOUNT_KEY.label),
                    new Intent(ACTION_PAIR_PROGRESS).putExtra(
                            "com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED),
            };
        });
        // The receiver stays registered; calling this twice would add a second one and bond twice
        // per step, so call it once per provider.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String step = intent.getStringExtra(EXTRA_STEP);
                if (PairingStep.CREATE_BOND.label.equals(step)) {
                    bondAndConnect();
                } else if (PairingStep.WRITE_ACCOUNT_KEY.label.equals(step)) {
                    writeAccountKey();
                }
            }
        }, new IntentFilter(ACTION_PAIR_PROGRESS), Context.RECEIVER_EXPORTED);
    }

    /**
     * Play services writes an account key unless it paired with one the provider holds: the
     * provider keeps it and advertises its account-key filter; Play services broadcasts the key.
     */
    void writeAccountKey() {
        // Reads the latest host request as the pairing request; its KEY decides whether a new key
        // is written.
        Bundle request = host.requests.get(host.requests.size() - 1);
        byte[] used = request.getByteArray("com.google.android.gms.nearby.discovery.KEY");
        for (byte[] key : accountKeys) {
            if (Arrays.equals(key, used)) {
                return;
            }
        }
        byte[] key = new byte[16];
        random.nextBytes(key);
        // First byte 0x04, the value ProviderGatt also requires before it stores a written account
        // key.
        key[0] = 0x04;
        accountKeys.add(key);
        // Tells the validator the new key and the bonded public address.
        app.sendBroadcast(new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", device.getAddress())
                .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", key));
        // A new key takes the provider out of pairing mode: it moves to a random address and
        // advertises its filter.
        advertiseAccountKeyFilter();
    }

    /**
     * Advertises the non-discoverable payload of all its account keys with a fresh 2-byte salt.
     */
    void advertiseAccountKeyFilter() {
        if (hidesAccountKey) {
            return;
        }
        byte[] salt = new byte[2];
        random.nextBytes(salt);
        // Out of pairing mode, pairsThroughPlayServices no longer accepts the 64-byte key.
        discoverable = false;
        // Moves only on leaving the public address; later calls keep the current random address
        // unless rotateIfDue moves it.
        if (leDevice == device) {
            // Out of pairing mode the provider advertises from a random address.
            nextRandomAddress();
        }
        advertise(accountKeyFilterData(accountKeys, salt));
    }

    /**
     * The non-discoverable service data of a provider holding the keys: flags byte, account-key
     * filter (type 0), salt (type 1). Filter: s = 1.2 n + 3 bytes; per key, SHA-256 of key || salt
     * read as eight big-endian ints, each setting bit (int mod 8s), bit 0 the lowest of byte 0.
     */
    static byte[] accountKeyFilterData(List<byte[]> keys, byte[] salt) {
        // s = floor(1.2 n) + 3 filter bytes; for example, 1 key gives 4 bytes and 2 keys give 5.
        int size = (int) (keys.size() * 1.2) + 3;
        byte[] filter = new byte[size];
        try {
            for (byte[] key : keys) {
                MessageDigest sha = MessageDigest.getInstance("SHA-256");
                sha.update(key);
                // Digest of key then salt; each key is hashed on its own and ORed into the one
                // filter.
                ByteBuffer hash = ByteBuffer.wrap(sha.digest(salt));
                for (int i = 0; i < 8; i++) {
                    // The unsigned remainder maps even a negative int into 0..8s-1; with s = 4,
                    // bits 0 to 31.
                    int bit = Integer.remainderUnsigned(hash.getInt(), size * 8);
                    // Bit b sets bit b % 8 of byte b / 8; for example, bit 13 is bit 5 of byte 1.
                    filter[bit / 8] |= (byte) (1 << (bit % 8));
                }
            }
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
        // Layout: flags, filter header, filter, salt header, salt; data[0] stays 0.
        byte[] data = new byte[1 + 1 + size + 1 + salt.length];
        // Filter length in the high nibble and type 0 in the low one; 4 bytes give 0x40.
        data[1] = (byte) (size << 4);
        System.arraycopy(filter, 0, data, 2, size);
        // A 2-byte salt gives header 0x21.
        data[2 + size] = (byte) ((salt.length << 4) | 1);
        System.arraycopy(salt, 0, data, 3 + size, salt.length);
        return data;
    }

    private static Intent step(String label) {
        return new Intent(ACTION_PAIR_PROGRESS).putExtra(EXTRA_STEP, label);
    }

    /** The provider accepts the bond and connects: bond state and connection broadcasts. */
    void bondAndConnect() {
        // Marks the bond, updates the adapter's bonded set, then broadcasts bonded followed by
        // connected.
        shadowOf(device).setCreatedBond(true);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        bonded.add(device);
        // Hands the adapter a copy, so later changes reach it only through the next
        // setBondedDevices.
        shadowOf(adapter).setBondedDevices(new HashSet<>(bonded));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_CONNECTED));
    }

    // ---- GATT server of the provider ----

    /**
     * Serves the Fast Pair GATT service on every GATT connection to the provider: the key-based
     * pairing, passkey and account key characteristics, each answering like a provider's.
     */
    void serveGatt() {
        // Each connection builds its own service and wrapping callback, so the set of enabled
        // notifications starts empty on every connection.
        gattServer = gatt -> {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            BluetoothGattService service = new BluetoothGattService(
                    FastPairUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic keyBased = notifying(FastPairUuids.PRIMARY_UUID);
            BluetoothGattCharacteristic passkeyChar = notifying(PasskeyUuids.PRIMARY_UUID);
            BluetoothGattCharacteristic accountKey = new BluetoothGattCharacteristic(
                    UUID.fromString("fe2c1236-8366-4814-8eb0-01de32100bea"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            service.addCharacteristic(keyBased);
            service.addCharacteristic(passkeyChar);
            service.addCharacteristic(accountKey);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(keyBased);
            shadow.allowCharacteristicNotification(passkeyChar);
            // Wraps the seeker's callback so each completed write reaches the provider's logic,
            // whose answers come back as notifications.
            shadow.setGattCallback(new ProviderGatt(shadow.getGattCallback()));
            // Connects only once the service is in place and the callback is wrapped.
            gatt.connect();
        };
        // Installed on the public address and on the current advertising address;
        // nextRandomAddress adds it to later random ones.
        shadowOf(device).setGattConnectionInterceptor(gattServer);
        shadowOf(leDevice).setGattConnectionInterceptor(gattServer);
    }

    /**
     * Serves the given GATT server instead on every GATT connection to the provider, from its
     * public address and each random one it advertises from.
     */
    void serveGatt(ShadowBluetoothDevice.BluetoothGattConnectionInterceptor server) {
        // Kept so nextRandomAddress installs this server on later random addresses as well.
        gattServer = server;
        shadowOf(device).setGattConnectionInterceptor(server);
        shadowOf(leDevice).setGattConnectionInterceptor(server);
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The client config descriptor; ProviderGatt notifies a characteristic only after the
        // seeker writes the enable value here.
        characteristic.addDescriptor(new BluetoothGattDescriptor(GattUtils.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        return characteristic;
    }

    /** The link as the seeker sees it: each completed write reaches the provider, which may notify. */
    private final class ProviderGatt extends BluetoothGattCallback {
        private final BluetoothGattCallback seeker;
        /**
         * Characteristics whose notifications the seeker has enabled on this connection.
         */
        private final Set<UUID> notifying = new HashSet<>();

        ProviderGatt(BluetoothGattCallback seeker) {
            this.seeker = seeker;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Connection, MTU and discovery events pass straight through to the seeker.
            seeker.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            seeker.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            seeker.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only the enable value adds an entry; a later disable does not remove it.
            if (Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, descriptor.getValue())) {
                notifying.add(descriptor.getCharacteristic().getUuid());
            }
            seeker.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The seeker learns the write completed before any notify it triggers.
            seeker.onCharacteristicWrite(gatt, characteristic, status);
            byte[] answer = null;
            if (characteristic.getUuid().equals(FastPairUuids.PRIMARY_UUID)) {
                answer = onKeyBasedPairingRequest(characteristic.getValue());
            } else if (characteristic.getUuid().equals(PasskeyUuids.PRIMARY_UUID)) {
                answer = onSeekerPasskey(characteristic.getValue());
            } else if (sharedKey != null) {
                byte[] key = decrypt(sharedKey, characteristic.getValue());
                // Kept only if it decrypts and starts with 0x04; otherwise the write is dropped
                // without an answer.
                if (key != null && key[0] == 0x04) {
                    accountKeys.add(key);
                }
            }
            // Answers go out only on characteristics with notifications enabled; otherwise they
            // are dropped.
            if (answer != null && notifying.contains(characteristic.getUuid())) {
                characteristic.setValue(answer);
                seeker.onCharacteristicChanged(gatt, characteristic);
            }
        }
    }

    /**
     * A key-based pairing request: 16 bytes encrypted with an account key, or 80 bytes (the block
     * encrypted with the ECDH key of the anti-spoofing key pair, then the seeker's public key). A
     * valid request (type 0x00 naming one of this provider's addresses) is answered with type 0x01,
     * the provider's public address and a random salt, encrypted with the same key; anything else
     * is ignored.
     */
    byte[] onKeyBasedPairingRequest(byte[] value) {
        List<byte[]> candidates = new ArrayList<>();
        // With 80 bytes, bytes 16 to 79 are the seeker's public key, giving one ECDH candidate;
        // any other length tries each held account key.
        if (value.length == 80) {
            candidates.add(ecdhKey(Arrays.copyOfRange(value, 16, 80)));
        } else {
            candidates.addAll(accountKeys);
        }
        // copyOf trims a longer value, or zero-pads a shorter one, to the 16-byte block.
        byte[] block = Arrays.copyOf(value, 16);
        byte[] address = BluetoothAddressUtils.fromHex(device.getAddress());
        for (byte[] key : candidates) {
            byte[] request = decrypt(key, block);
            // Plaintext byte 0 is the type and bytes 2 to 7 the address the seeker targets,
            // compared as hex with ownAddresses.
            if (request != null && request[0] == 0x00 && ownAddresses.contains(
                    BluetoothAddressUtils.HEX_CODEC.encode(Arrays.copyOfRange(request, 2, 8)))) {
                keyBasedRequests.add(request);
                // The matching key becomes the key for the passkey and account key writes that
                // follow.
                sharedKey = key;
                byte[] response = new byte[16];
                random.nextBytes(response);
                response[0] = 0x01;
                // Always the public address, even when the request named a random one.
                System.arraycopy(address, 0, response, 1, 6);
                return encrypt(key, response);
            }
        }
        // Null marks a request no candidate key could read; nothing is notified.
        keyBasedRequests.add(null);
        return null;
    }

    /** The seeker's passkey (type 0x02): the provider keeps it and answers with its own (type 0x03). */
    byte[] onSeekerPasskey(byte[] value) {
        // Without a valid key-based request first there is no key, and the write is ignored.
        byte[] message = sharedKey == null ? null : decrypt(sharedKey, value);
        if (message == null || message[0] != 0x02) {
            return null;
        }
        // Bytes 1 to 3 read big-endian; for example, 01 E2 40 gives 123456.
        seekerPasskey = ((message[1] & 0xFF) << 16) | ((message[2] & 0xFF) << 8) | (message[3] & 0xFF);
        byte[] answer = new byte[16];
        random.nextBytes(answer);
        answer[0] = 0x03;
        // 123456 is 0x01E240, so bytes 1 to 3 become 01 E2 40.
        answer[1] = (byte) (passkey >> 16);
        answer[2] = (byte) (passkey >> 8);
        answer[3] = (byte) passkey;
        return encrypt(sharedKey, answer);
    }

    private byte[] ecdhKey(byte[] seekerPublicKey) {
        try {
            ECPublicKey own = (ECPublicKey) antiSpoofingKeys.getPublic();
            // Rebuilds the seeker's point from x and y, read as unsigned big-endian numbers.
            ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(seekerPublicKey, 0, 32)),
                    new BigInteger(1, Arrays.copyOfRange(seekerPublicKey, 32, 64)));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(antiSpoofingKeys.getPrivate());
            // Takes the provider's own curve parameters, so the seeker's point must lie on the
            // same curve.
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                    new ECPublicKeySpec(point, own.getParams())), true);
            // The key is the first 16 bytes of SHA-256 over the shared secret.
            return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), 16);
        } catch (GeneralSecurityException e) {
            // A bad point yields null; decrypt then returns null for it, and the request is
            // recorded as unreadable.
            return null;
        }
    }

    private static byte[] decrypt(byte[] key, byte[] value) {
        try {
            // Only 16-byte blocks are decrypted; other lengths, or a null key or value, yield null
            // instead of throwing.
            return key == null || value == null || value.length != 16 ? null : FastPairSpecUtils.decrypt(key, value);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static byte[] encrypt(byte[] key, byte[] value) {
        try {
            return FastPairSpecUtils.encrypt(key, value);
        } catch (GeneralSecurityException e) {
            // A failure here stops the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    // ---- bonding ----

    static final String VALIDATOR = "com.google.android.libraries.bluetooth.fastpair.validator.";

    /** Play services offers the in-test operations that bond through the phone's Bluetooth. */
    void offersBondingOperations() {
        // Advertises create-bond and pairing confirmation as supported, then answers those, and
        // the retroactive-pairing skip, with success.
        Bundle operations = BundleUtils2.successBundle();
        operations.putStringArrayList(VALIDATOR + "EXTRA_SUPPORTED_OPERATIONS", new ArrayList<>(Arrays.asList(
                VALIDATOR + "REQUEST_TYPE_CREATE_BOND", VALIDATOR + "REQUEST_TYPE_SET_PAIRING_CONFIRMATION")));
        host.answer(VALIDATOR + "REQUEST_TYPE_GET_SUPPORTED_OPERATIONS", operations);
        host.answer(VALIDATOR + "REQUEST_TYPE_CREATE_BOND", BundleUtils2.successBundle());
        host.answer(VALIDATOR + "REQUEST_TYPE_SET_PAIRING_CONFIRMATION", BundleUtils2.successBundle());
        host.answer(VALIDATOR + "REQUEST_SKIP_RETROACTIVE_PAIRING", BundleUtils2.successBundle());
    }

    /**
     * Once it holds an account key, the provider changes its random address (and salt) every
     * period, advertising its account-key filter from the new address.
     */
    void rotatesAddress(long periodMillis) {
        rotationPeriodMillis = periodMillis;
        // The period counts from now, so the first rotation comes one full period later.
        rotatedAt = System.currentTimeMillis();
    }

    private void rotateIfDue() {
        // Nothing rotates without a period or before the provider holds an account key.
        if (rotationPeriodMillis <= 0 || accountKeys.isEmpty()
                || System.currentTimeMillis() - rotatedAt < rotationPeriodMillis) {
            return;
        }
        rotatedAt = System.currentTimeMillis();
        // advertiseAccountKeyFilter does not move the provider again, since it is already on a
        // random address; it does draw a new salt.
        nextRandomAddress();
        advertiseAccountKeyFilter();
    }

    private void nextRandomAddress() {
        rotations++;
        // For example, the third rotation gives 5A:00:00:00:00:03.
        leDevice = adapter.getRemoteDevice(String.format("5A:00:00:00:00:%02X", rotations));
        // Recorded so key-based requests naming this address are accepted.
        ownAddresses.add(leDevice.getAddress());
        if (gattServer != null) {
            // The new address gets the current GATT server, so connections to it are served as
            // well.
            shadowOf(leDevice).setGattConnectionInterceptor(gattServer);
        }
    }

    /** The bond requests that went through Play services reach the provider. */
    void serveRequests() {
        // Rotation is checked on every pass of run, before new requests are read.
        rotateIfDue();
        // Each host request is looked at once, in arrival order.
        while (handledRequests < host.requests.size()) {
            String type = host.requests.get(handledRequests++).getString(FastPairModuleHost.EXTRA_REQUEST_TYPE);
            if ((VALIDATOR + "REQUEST_TYPE_CREATE_BOND").equals(type)) {
                requestPairing();
            } else if ((VALIDATOR + "REQUEST_TYPE_SET_PAIRING_CONFIRMATION").equals(type)) {
                // Only notes the time; settleBond decides the outcome below.
                phoneConfirmedAt = System.currentTimeMillis();
            }
        }
        settleBond();
    }

    /**
     * Once the phone confirmed, the provider bonds if the seeker wrote the passkey it shows, and
     * refuses on a wrong one or when none came within a second.
     */
    private void settleBond() {
        // Nothing to settle until the phone has confirmed.
        if (phoneConfirmedAt < 0) {
            return;
        }
        // A matching passkey bonds; a wrong one fails at once, and with none the bond fails on the
        // first pass more than 1000 ms after the confirmation.
        if (seekerPasskey == passkey) {
            phoneConfirmedAt = -1;
            bondAndConnect();
        } else if (seekerPasskey >= 0 || System.currentTimeMillis() - phoneConfirmedAt > 1000) {
            phoneConfirmedAt = -1;
            failBond();
        }
    }

    /**
     * Bonding starts: within a key-based pairing the provider asks for passkey confirmation with
     * its passkey; otherwise for plain consent.
     */
    void requestPairing() {
        Intent request = new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        // sharedKey is set only by a valid key-based request, so its presence picks passkey
        // confirmation.
        if (sharedKey != null) {
            request.putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION)
                    .putExtra(BluetoothDevice.EXTRA_PAIRING_KEY, passkey);
        } else {
            request.putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, 3);
        }
        // Sent ordered, so the phone's receivers get it one after another in priority order.
        app.sendOrderedBroadcast(request, null);
    }

    /** The provider refuses the bond. */
    void failBond() {
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
    }

    /** The phone's Bluetooth device: createBond reaches the provider, which starts pairing. */
    @Implements(BluetoothDevice.class)
    public static class BondingDevice extends ShadowBluetoothDevice {
        @Implementation
        @Override
        protected boolean createBond() {
            // Routes to the transport overload below.
            return createBond(BluetoothDevice.TRANSPORT_AUTO);
        }

        @Implementation
        @Override
        protected boolean createBond(int transport) {
            AccessoryShadows provider = current;
            // Without a current provider, the plain shadow behaviour applies.
            if (provider == null) {
                return super.createBond(transport);
            }
            // Either bonds at once, or starts pairing, which the passkey exchange and settleBond
            // finish; either way it reports true.
            if (provider.bondsOnCreateBond) {
                provider.bondOnCreateBond();
            } else {
                provider.requestPairing();
            }
            return true;
        }

        @Implementation
        @Override
        protected boolean removeBond() {
            // The provider hears of it only when the shadow reports a removal.
            boolean removed = super.removeBond();
            AccessoryShadows provider = current;
            if (removed && provider != null) {
                provider.bondRemoved();
            }
            return removed;
        }
    }

    /**
     * The phone forgot the provider: the bond is gone on both sides. An operator who puts the
     * provider back in pairing mode makes it advertise its model id again.
     */
    void bondRemoved() {
        bonded.remove(device);
        shadowOf(adapter).setBondedDevices(new HashSet<>(bonded));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
        if (reentersPairingMode) {
            advertiseModelId();
        }
    }

    private volatile boolean bondsOnCreateBond;

    /** The phone's own createBond (not Play services' pairing) bonds the provider at once. */
    void bondsOnCreateBond() {
        bondsOnCreateBond = true;
    }

    /** Bonding, bonded, then the provider's audio profile connects. */
    private void bondOnCreateBond() {
        // BONDING goes out first; bondAndConnect then sends BONDED and connected, and the A2DP
        // connection follows.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDING);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDING));
        bondAndConnect();
        app.sendBroadcast(new Intent(android.bluetooth.BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED));
    }

    /** The provider keeps its account keys but never advertises them; it goes on advertising as before. */
    void hidesAccountKey() {
        hidesAccountKey = true;
    }

    /** The operator puts the provider back in pairing mode whenever the phone forgets it. */
    void reentersPairingModeWhenForgotten() {
        reentersPairingMode = true;
    }

    /**
     * Opens the feature test screen of the test id as the test list does, starts it and drives the
     * main looper until the task is done (at most the given seconds).
     */
    FeatureTestActivity run(int moduleId, Bundle arguments, int seconds) throws InterruptedException {
        // An empty step, so each pass only serves requests and idles the looper.
        return run(moduleId, arguments, seconds, activity -> { });
    }

    /** Same as {@link #run(int, Bundle, int)}; the step (the provider's part) sees the screen after each idle. */
    FeatureTestActivity run(int moduleId, Bundle arguments, int seconds,
            java.util.function.Consumer<FeatureTestActivity> step) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureTestActivity.class)
                .putExtra("extra_module_id", moduleId)
                .putExtra("extra_test_bundle", arguments);
        return run(intent, seconds, step);
    }

    /** Same as {@link #run(int, Bundle, int, java.util.function.Consumer)}, with the Intent that a screen built. */
    FeatureTestActivity run(Intent intent, int seconds,
            java.util.function.Consumer<FeatureTestActivity> step) throws InterruptedException {
        // The loop ends when the start button is enabled again or the deadline passes; step runs
        // on every 5 ms pass, unlike the 50 ms turns of AccessoryDataShadows.run.
        FeatureTestActivity activity = Robolectric.buildActivity(FeatureTestActivity.class, intent).setup().get();
        activity.startButton.performClick();
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!activity.startButton.isEnabled() && System.currentTimeMillis() < deadline) {
            serveRequests();
            shadowOf(Looper.getMainLooper()).idle();
            step.accept(activity);
            Thread.sleep(5);
        }
        // A final idle flushes work posted in the last pass.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The verdict recorded for the test id. */
    static TestResult verdict(int moduleId) {
        // Finds the test object for the id, then the result the logger recorded for it.
        return ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(moduleId));
    }
}
