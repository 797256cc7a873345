/*
 * Simulates a locator tag for the Robolectric tests. A single scheduled radio thread does three
 * jobs: it delivers the tag's advertisement to every running LE scan every 20 ms, it plays the
 * tag's side of each GATT link the phone opens, and it fires the ring and auto-reset timers. The
 * test thread builds the tag, calls linkPlayServices once, may set the volatile knobs, and then
 * calls run. run launches the test's activity and drives the main looper in real time while
 * answering the activity's prompts. Pairing reaches the tag as an account-key broadcast. Beacon
 * action writes pass through serve and answer, which change eik, utp and the ringing state, and
 * close stops the radio thread.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;
import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;

/**
 * A locator tag (the device under test of the category 2 tests) played through Robolectric's
 * Bluetooth shadows. It advertises like a tag (Fast Pair service data: the model id while in
 * pairing mode, else its account-key filter; once provisioned, an Eddystone frame with the EID of
 * its clock), takes the account key Play services writes in a Fast Pair pairing, and serves over
 * GATT the beacon actions characteristic (requests authenticated with an HMAC of its nonce, answers
 * as notifications) and the device information's firmware revision. A tag that supports unwanted
 * tracking protection (UTP) also takes the UTP actions and serves the accessory non-owner service
 * while in UTP mode.
 */
final class TagShadows implements AutoCloseable {
    /**
     * The services and characteristics each GATT link exposes; CCCD is the Client Characteristic
     * Configuration descriptor the phone writes to turn on notifications and indications.
     */
    static final UUID FAST_PAIR_SERVICE = UUID.fromString("0000fe2c-0000-1000-8000-00805f9b34fb");
    static final UUID BEACON_ACTIONS = UUID.fromString("fe2c1238-8366-4814-8eb0-01de32100bea");
    static final UUID DEVICE_INFORMATION = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    static final UUID NON_OWNER_SERVICE = UUID.fromString("15190001-12f4-c226-88ed-2ac5579f2a85");
    static final UUID NON_OWNER_COMMANDS = UUID.fromString("8e0c0001-1d68-fb92-bf61-48377421680e");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The pairing broadcasts: FastPairModuleHost sends them when a pairing finishes, and the
     * receiver registered in linkPlayServices hands the account key extra to takeAccountKey.
     */
    static final String ACTION_PAIR_PROGRESS = "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS";
    static final String ACTION_ACCOUNT_KEY = "com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY";
    static final String EXTRA_ACCOUNT_KEY = "com.google.android.gms.nearby.discovery.ACCOUNT_KEY";
    /** GATT status of a request whose authentication the tag rejects. */
    static final int UNAUTHENTICATED = 0x80;
    /** GATT status of a request the tag does not serve or whose data is wrong. */
    static final int INVALID_VALUE = 0x81;
    /**
     * The first byte of a beacon actions read and of every message that serve or ringingEnded
     * signs.
     */
    static final byte PROTOCOL_VERSION = 1;

    /**
     * The app, adapter and device are Robolectric's shadows, shared with the code under test in
     * the same process.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final FastPairModuleHost host = new FastPairModuleHost(app);
    final BluetoothDevice device;
    final int modelId;
    private final SecureRandom random = new SecureRandom();
    /**
     * All tag activity runs on this one thread in order: advertising, GATT answers, ring endings
     * and the auto reset. The state fields are volatile because the test thread reads and sets
     * them too.
     */
    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor();
    private ServiceController<ValidatorInTestService> service;

    // The tag's state.
    /** The account keys written to the tag; the first is its owner's. */
    final List<ByteString> accountKeys = new CopyOnWriteArrayList<>();
    /**
     * True until the first account key arrives and again after an auto reset; while true, the
     * service data carries the model id instead of the filter.
     */
    volatile boolean pairingMode = true;
    /**
     * Null while unprovisioned; set by data id 0x02 and cleared by 0x03. Every EID and every
     * EIK-derived key comes from it.
     */
    volatile ByteString eik;
    /** The tag's clock starts at this phone time (seconds). */
    volatile long bootSeconds = System.currentTimeMillis() / 1000L - 5000L;
    /** 3: secp256r1 (32-byte EIDs), 2: secp160r1. */
    volatile int encryptionScheme = 3;
    /**
     * Sent as byte 0 of the beacon parameters, where the log shows it as "Beacon calibrated power:
     * -20".
     */
    volatile byte calibratedPower = -20;
    /** The ringing capability byte of the beacon parameters and the trackable component count. */
    volatile byte ringingCapability = 1;
    /**
     * Sent as byte 8 of the beacon parameters; twoBuds sets it to 2.
     */
    volatile byte trackableComponents = 1;
    volatile String firmwareRevision = "1.4.2";
    /**
     * The combination of components that advertises (null: a tag of one component); its EID comes
     * from the combination's key of the EIK.
     */
    volatile ComponentCallbackInput advertisedCombination;
    /**
     * Whether ringing puts the combination in tracking mode, in which each of its components
     * advertises on its own, with its own EID.
     */
    volatile boolean entersTrackingMode;
    /**
     * In this class, set only by startRinging, which ORs it in; advertiseOnce then sends one
     * advertisement per single component.
     */
    volatile boolean trackingMode;
    /** The hashed flags of the Eddystone frame (battery, unwanted tracking protection). */
    volatile int flags;
    /**
     * Unwanted tracking protection mode (activated with the UTP key, data id 0x07): the frame
     * type becomes 0x41 and the flags' bit 0 is set; with skipRingingAuth its rings need no valid
     * authentication.
     */
    volatile boolean utp;
    volatile boolean skipRingingAuth;
    /** Whether the tag knows the UTP actions at all (else it refuses them as unauthenticated). */
    volatile boolean supportsUtp;
    /**
     * The user pressed the tag's button (the test's "press the button" prompt): the accessory
     * non-owner service then answers the identifier.
     */
    volatile boolean buttonPressed;
    /** Whether activating UTP with the skip flag really skips the ringing authentication. */
    volatile boolean honoursSkipFlag = true;
    /** The GATT status a lone bud answers a request to set its EIK with. */
    volatile int loneBudRefusal = INVALID_VALUE;
    /** Deciseconds the tag rings (and says it rings) beyond the time it is asked to. */
    volatile int extraRingingDeciseconds;
    /** The user presses the tag's button one second into each ringing. */
    volatile boolean userPressesButton;
    /** The components ringing now (0: none) and when the ringing ends by itself. */
    volatile int ringingComponents;
    volatile long ringEndMillis;
    /**
     * The pending end of the current ringing; startRinging and stopRinging, both synchronized,
     * replace and cancel it.
     */
    private java.util.concurrent.ScheduledFuture<?> ringTimeout;
    /** The phone's current GATT link, which gets the tag's own notifications. */
    private volatile Link activeLink;
    /** The data ids of the beacon actions the tag served, in order. */
    final List<Integer> served = new CopyOnWriteArrayList<>();
    /**
     * Seconds after a pairing at which a tag that no EIK was set on resets itself: it forgets its
     * account keys and goes back to pairing mode (0: it never does).
     */
    volatile long autoResetSeconds;

    /**
     * Turns the shadow adapter on, routes every GATT connection to this tag through the
     * interceptor, and starts advertising at once, repeating 20 ms after each round ends.
     */
    TagShadows(int modelId, String address) {
        this.modelId = modelId;
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        radio.scheduleWithFixedDelay(this::advertiseOnce, 0, 20, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() {
        radio.shutdownNow();
        if (service != null) {
            service.destroy();
        }
        if (twoBuds) {
            LocalConfigs.setLong(LongConfigKey.SPOT_TEST_TRACKABLE_COMPONENTS, 1);
        }
    }

    /** Whether the test list is configured for the tag's two buds; close sets it back to one. */
    private boolean twoBuds;

    /**
     * Makes this a tag of two buds that advertise together, with the test list configured for two
     * trackable components (it then registers the component tests).
     */
    void twoBuds() {
        // Must run before run, because launchIntent builds the test list from this config.
        LocalConfigs.setLong(LongConfigKey.SPOT_TEST_TRACKABLE_COMPONENTS, 2);
        twoBuds = true;
        trackableComponents = 2;
        advertisedCombination = ComponentCallbackInput.BOTH_BUDS;
    }

    long clockSeconds() {
        // Seconds since bootSeconds by the wall clock; used as the EID clock and sent big-endian
        // in the beacon parameters.
        return System.currentTimeMillis() / 1000L - bootSeconds;
    }

    ByteString ownerKey() {
        // The first account key written, or null when none; answer uses it to set the owner bit of
        // the provisioning state.
        return accountKeys.isEmpty() ? null : accountKeys.get(0);
    }

    // The program's side: Play services linked, the test registered and launched.

    /** The console's model record of this tag. */
    DeviceModel model() {
        // Only the model id and name are set on the builder's instance before build; the rest
        // stays at the default instance's values.
        MessageBuilder builder = new MessageBuilder(DeviceModel.DEFAULT_INSTANCE);
        DeviceModel model = (DeviceModel) builder.instance;
        model.modelId = modelId;
        model.name = "Tag";
        return (DeviceModel) builder.build();
    }

    /**
     * Links the validator's in-test service with Play services' Fast Pair module stand-in, which
     * pairs the tag: it reports the pairing finished and broadcasts the account key it wrote.
     */
    void linkPlayServices() throws Exception {
        // Clears FastPairUtils' static validatorService, so the link to the validator is made
        // again against this test's service.
        Field client = FastPairUtils.class.getDeclaredField("validatorService");
        client.setAccessible(true);
        client.set(null, null);
        // The service is created and bound by hand; the two shadow entries below return its binder
        // for the validator service intent and the host's binder for the Fast Pair service intent.
        service = Robolectric.buildService(ValidatorInTestService.class).create();
        IBinder binder = service.get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(app.getPackageName(), FastPairModuleHost.VALIDATOR_SERVICE),
                new ComponentName(app, ValidatorInTestService.class), binder);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                FastPairModuleHost.fastPairServiceIntent(),
                new ComponentName(FastPairModuleHost.GMS_PACKAGE, "FastPairService"),
                host.fastPairServiceBinder());
        // Connects only after both bindings are registered, since binding resolves through them.
        host.connectToValidator();
        // The tag takes the account key that Play services writes to it.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                takeAccountKey(ByteString.copyOf(intent.getByteArrayExtra(EXTRA_ACCOUNT_KEY)));
            }
        }, new IntentFilter(ACTION_ACCOUNT_KEY), Context.RECEIVER_EXPORTED);
        // Prepares a default pairing so a test that never calls nextPairingWritesNewKey still
        // pairs.
        nextPairingWritesNewKey();
        // Drains the main looper so the bindings and connection set up above complete before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next Fast Pair pairing writes a new account key (0x04 and 15 random bytes). */
    ByteString nextPairingWritesNewKey() {
        // The first byte is forced to 0x04 and the other 15 are random, so each pairing writes a
        // different 16-byte key that also serves as an AES-128 key.
        byte[] key = new byte[16];
        random.nextBytes(key);
        key[0] = 0x04;
        // The host sends these two intents when the phone pairs: the account key broadcast, which
        // takeAccountKey receives, and the finished step.
        host.setPairProgress(
                new Intent(ACTION_ACCOUNT_KEY).putExtra(EXTRA_ACCOUNT_KEY, key),
                new Intent(ACTION_PAIR_PROGRESS).putExtra(
                        "com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED));
        return ByteString.copyOf(key);
    }

    private void takeAccountKey(ByteString key) {
        // A key written twice is kept once; a new key goes after the existing ones, so the owner
        // key stays first.
        if (!accountKeys.contains(key)) {
            accountKeys.add(key);
        }
        pairingMode = false;
        // The phone sees the tag as bonded from here on, which the firmware revision test relies
        // on.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singleton(device)));
        if (autoResetSeconds > 0) {
            // The check runs when the timer fires, not when the key arrives. With 300 s and an EIK
            // written at 270 s, data id 0x02 is in served and the keys stay; with nothing written
            // by 300 s, the keys go and the tag advertises its model id again. eik is left as it
            // was.
            radio.schedule(() -> {
                if (!served.contains(0x02)) {
                    accountKeys.clear();
                    pairingMode = true;
                }
            }, autoResetSeconds, TimeUnit.SECONDS);
        }
    }

    /** The launch intent of the tag test with this id, as the SPOT test list makes it. */
    Intent launchIntent(int testId) {
        // The test host captures the intent in this array instead of starting an activity; if
        // runTest starts nothing, the method returns null.
        Intent[] launched = new Intent[1];
        TestHost testHost = new TestHost() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public void onTestsFinished() {
            }

            @Override
            public void startTestActivity(Intent intent, int requestCode) {
                launched[0] = intent;
            }
        };
        // setupTests builds the list from the model and the trackable component config; runTest
        // then asks the host to start the row with this id.
        SpotTestHandler handler = new SpotTestHandler(testHost, model());
        handler.setupTests();
        handler.runTest(PairStageTimeRecorder.getInstance().getTest(testId));
        return launched[0];
    }

    /**
     * Opens the feature test screen of the tag test as the test list does, starts it and drives
     * the main looper until the task is done (at most the given seconds).
     */
    FeatureTestActivity run(int testId, int seconds) throws InterruptedException {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the click.
        FeatureTestActivity activity =
                Robolectric.buildActivity(FeatureTestActivity.class, launchIntent(testId)).setup().get();
        activity.startButton.performClick();
        // The run ends when the start button is enabled again, which marks the test's task as
        // done, or at the deadline, whichever comes first.
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        long last = System.currentTimeMillis();
        while (!activity.startButton.isEnabled() && System.currentTimeMillis() < deadline) {
            // The tag test times its steps with SystemClock: it goes on with the real time.
            long now = System.currentTimeMillis();
            // Advances the main looper by the real time that passed since the last round, so a
            // step that waits 320 s takes 320 real seconds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            // The user answers the test's prompts with OK.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing alert is answered, and only while the test still runs, so a result
            // dialog after the end is left alone.
            if (dialog instanceof AlertDialog && dialog.isShowing() && !activity.startButton.isEnabled()) {
                CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
                // Lets the non-owner identifier opcode answer with the identifier instead of an
                // empty payload.
                if (message != null && message.toString().startsWith("Press the button on the device")) {
                    buttonPressed = true;
                }
                if (message != null && message.toString().startsWith("Place DEVICE_COMPONENT_")) {
                    // The user keeps only the named bud near the phone: it advertises alone.
                    advertisedCombination = message.toString().startsWith("Place DEVICE_COMPONENT_RIGHT")
                            ? ComponentCallbackInput.RIGHT_BUD : ComponentCallbackInput.LEFT_BUD;
                }
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Gives the radio thread time to deliver advertisements and GATT answers between
            // looper rounds.
            Thread.sleep(5);
        }
        // Runs any main-thread work the last round queued, so the log and verdict are complete.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String log(FeatureTestActivity activity) {
        return activity.logView.getText().toString();
    }

    /** The verdict recorded for the test id. */
    static TestResult verdict(int testId) {
        return ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(testId));
    }

    // Advertising.

    /** The EID the tag advertises now (empty when not provisioned). */
    ByteString currentEid() {
        // Uses the combination advertising now, so after a placement prompt this is the lone bud's
        // EID.
        ByteString key = advertisedKey(advertisedCombination);
        return key == null ? ByteString.EMPTY
                : ComponentFactory.computeEid(ComponentFactory.curveFor(encryptionScheme), key, clockSeconds());
    }

    /** The key the EIDs are computed from: the EIK, or its key for the advertising combination. */
    private ByteString advertisedKey(ComponentCallbackInput combination) {
        ByteString key = eik;
        // With no EIK there is no key; with no combination, the tag has one component and the EIK
        // itself is used; otherwise the combination's key is derived from the EIK.
        return key == null || combination == null ? key : ComponentFactory.componentKey(key, combination);
    }

    /** The tag's advertisement now: Fast Pair service data and, when provisioned, its Eddystone frame. */
    ScanResult advertisement(ComponentCallbackInput combination) {
        // Each call builds a fresh record, so the salt and the EID follow the current state and
        // clock.
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        adStructure(record, 0xFE2C, fastPairServiceData());
        ByteString key = advertisedKey(combination);
        if (key != null) {
            long clock = clockSeconds();
            CurveArithmetic curve = ComponentFactory.curveFor(encryptionScheme);
            byte[] eid = ComponentFactory.computeEid(curve, key, clock).toByteArray();
            // The frame is the type byte, the EID and one hashed flags byte: a 32-byte EID gives
            // 34 bytes.
            byte[] frame = new byte[eid.length + 2];
            frame[0] = (byte) (utp ? 0x41 : 0x40);
            System.arraycopy(eid, 0, frame, 1, eid.length);
            byte[] hash = sha256(ComponentFactory.eidScalar(curve, key, clock).toByteArray());
            // The flags byte is XORed with the last byte of SHA-256 over the EID's scalar; with
            // flags 0 and UTP on, the byte sent is 1 XOR that hash byte.
            frame[frame.length - 1] = (byte) ((flags | (utp ? 1 : 0)) ^ hash[hash.length - 1]);
            adStructure(record, 0xFEAA, frame);
        }
        // RSSI -50 and a timestamp of 0 are the same for every advertisement.
        return new ScanResult(device, ScanRecord.parseFromBytes(record.toByteArray()), -50, 0L);
    }

    private byte[] fastPairServiceData() {
        if (pairingMode || accountKeys.isEmpty()) {
            // The three low bytes of the model id, big-endian: 0x0A1B2C becomes 0A 1B 2C.
            return new byte[] {(byte) (modelId >> 16), (byte) (modelId >> 8), (byte) modelId};
        }
        // Not discoverable: flags, the account-key filter (type 0) and a 2-byte salt (type 1).
        byte[] salt = new byte[2];
        random.nextBytes(salt);
        byte[] filter = accountKeyFilter(accountKeys, salt);
        // Layout: a zero flags byte, the filter header, the filter, the salt header and the salt.
        // Each header is length << 4 | type; with one key, the 4-byte filter gives a first header
        // of 0x40, a salt header of 0x21 and 9 bytes in all.
        byte[] data = new byte[1 + 1 + filter.length + 1 + salt.length];
        data[1] = (byte) (filter.length << 4);
        System.arraycopy(filter, 0, data, 2, filter.length);
        data[2 + filter.length] = (byte) ((salt.length << 4) | 1);
        System.arraycopy(salt, 0, data, 3 + filter.length, salt.length);
        return data;
    }

    /**
     * The Bloom filter of the account keys: for each key, the eight big-endian ints of SHA-256 over
     * the key and the salt, each modulo the filter's bit count, set bit i as byte i / 8, bit i % 8.
     */
    static byte[] accountKeyFilter(List<ByteString> keys, byte[] salt) {
        // The filter has (int)(1.2 × keys) + 3 bytes: 4 bytes (32 bits) for one key, 5 bytes (40
        // bits) for two.
        int size = (int) (1.2 * keys.size()) + 3;
        byte[] filter = new byte[size];
        for (ByteString key : keys) {
            byte[] hash = sha256(concat(key.toByteArray(), salt));
            for (int j = 0; j < 8; j++) {
                int value = ((hash[4 * j] & 0xff) << 24) | ((hash[4 * j + 1] & 0xff) << 16)
                        | ((hash[4 * j + 2] & 0xff) << 8) | (hash[4 * j + 3] & 0xff);
                // The int is taken as unsigned so a hash word with its top bit set still gives a
                // bit in range; with 32 bits, a word of 45 gives bit 13, which is bit 5 of byte 1.
                int bit = (int) (Integer.toUnsignedLong(value) % (size * 8L));
                filter[bit / 8] |= (byte) (1 << (bit % 8));
            }
        }
        return filter;
    }

    private static void adStructure(ByteArrayOutputStream record, int uuid16, byte[] serviceData) {
        // The length byte counts the type byte, the two UUID bytes and the data; 0x16 is the
        // 16-bit UUID service data type, and the UUID goes little-endian, so FE2C is written as 2C
        // FE.
        record.write(3 + serviceData.length);
        record.write(0x16);
        record.write(uuid16 & 0xff);
        record.write(uuid16 >> 8);
        record.write(serviceData, 0, serviceData.length);
    }

    /** Delivers the advertisement to every running LE scan, as the radio would. */
    private void advertiseOnce() {
        try {
            // In tracking mode, each single component of the advertised combination sends its own
            // advertisement; otherwise the combination (null for a one-component tag) sends one.
            List<ComponentCallbackInput> combinations = new ArrayList<>();
            ComponentCallbackInput advertised = advertisedCombination;
            for (ComponentCallbackInput single : ComponentCallbackInput.values()) {
                if (trackingMode && single.components.size() == 1
                        && advertised.components.containsAll(single.components)) {
                    combinations.add(single);
                }
            }
            if (combinations.isEmpty()) {
                combinations.add(advertised);
            }
            for (ComponentCallbackInput combination : combinations) {
                ScanResult result = advertisement(combination);
                // The callback list is copied so that a scan started or stopped from inside a
                // callback does not upset the iteration.
                for (ScanCallback callback : new ArrayList<>(
                        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                    callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        } catch (RuntimeException e) {
            // A scan started or stopped meanwhile; the next advertisement goes out 20 ms later.
        }
    }

    // GATT.

    private void onNewGattConnection(BluetoothGatt gatt) {
        // The Link replaces the phone's callback, so every GATT event the shadow reports passes
        // through the tag before the phone sees it.
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Link link = new Link(shadow.getGattCallback(), gatt);
        shadow.setGattCallback(link);
        shadow.addDiscoverableService(link.fastPair);
        shadow.addDiscoverableService(link.deviceInformation);
        shadow.allowCharacteristicNotification(link.beaconActions);
        // The non-owner service is offered only by a tag that supports UTP, so discovery on other
        // tags does not find it.
        if (supportsUtp) {
            shadow.addDiscoverableService(link.nonOwner);
            shadow.allowCharacteristicNotification(link.nonOwnerCommands);
        }
        // The connection is reported 10 ms later from the radio thread, after the connect call has
        // returned to the phone.
        radio.schedule(() -> shadow.notifyConnection(device.getAddress()), 10, TimeUnit.MILLISECONDS);
    }

    /**
     * One GATT link to the tag: the tag's services for it, and the phone's callback, which gets
     * every event on the tag's radio thread, in order.
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGattCallback phone;
        final BluetoothGatt gatt;
        final BluetoothGattService fastPair =
                new BluetoothGattService(FAST_PAIR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattService deviceInformation =
                new BluetoothGattService(DEVICE_INFORMATION, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic beaconActions = new BluetoothGattCharacteristic(BEACON_ACTIONS,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        final BluetoothGattService nonOwner =
                new BluetoothGattService(NON_OWNER_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic nonOwnerCommands = new BluetoothGattCharacteristic(NON_OWNER_COMMANDS,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        final BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(FIRMWARE_REVISION,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        /** The nonce of the next request. */
        byte[] nonce = new byte[8];

        Link(BluetoothGattCallback phone, BluetoothGatt gatt) {
            this.phone = phone;
            this.gatt = gatt;
            beaconActions.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            fastPair.addCharacteristic(beaconActions);
            nonOwnerCommands.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            nonOwner.addCharacteristic(nonOwnerCommands);
            // The revision is copied when the link is made, so changing firmwareRevision later
            // affects only later links.
            revision.setValue(firmwareRevision.getBytes(StandardCharsets.UTF_8));
            deviceInformation.addCharacteristic(revision);
            random.nextBytes(nonce);
            // Gives the characteristic its first read value before any read is answered.
            beaconActions.setValue(versionAndNonce());
        }

        byte[] versionAndNonce() {
            return concat(new byte[] {PROTOCOL_VERSION}, nonce);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Only a connected link keeps the tag's notifications; a disconnect clears it and a
            // newer link replaces it.
            activeLink = newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED ? this : null;
            // Re-posting every event to the radio thread keeps the phone's callbacks in the same
            // order as the tag's own notifications and timers.
            radio.execute(() -> phone.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            radio.execute(() -> phone.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            radio.execute(() -> phone.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            radio.execute(() -> phone.onDescriptorWrite(g, descriptor, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic,
                byte[] value, int status) {
            radio.execute(() -> {
                // The beacon actions characteristic reads as the protocol version and the nonce.
                byte[] read = characteristic == beaconActions ? versionAndNonce() : value;
                characteristic.setValue(read);
                phone.onCharacteristicRead(g, characteristic, read, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The request is copied at once, because the phone may write the characteristic again
            // before the radio thread handles this write.
            byte[] request = characteristic.getValue().clone();
            radio.execute(() -> {
                if (characteristic == nonOwnerCommands) {
                    // An accessory non-owner command: the little-endian opcode; the answer is an
                    // indication of the response opcode and its data.
                    byte[] answer;
                    try {
                        // The opcode comes in little-endian: bytes 03 00 give opcode 0x003.
                        answer = nonOwnerAnswer(((request[1] & 0xff) << 8) | (request[0] & 0xff));
                    } catch (GattError e) {
                        // A refused command gets only the write status and no indication.
                        phone.onCharacteristicWrite(g, characteristic, e.status);
                        return;
                    }
                    // The write succeeds first, then the response comes as an indication.
                    phone.onCharacteristicWrite(g, characteristic, BluetoothGatt.GATT_SUCCESS);
                    characteristic.setValue(answer);
                    phone.onCharacteristicChanged(g, characteristic, answer);
                    return;
                }
                // Writes to other characteristics are passed through with their own status and
                // change no state.
                if (characteristic != beaconActions) {
                    phone.onCharacteristicWrite(g, characteristic, status);
                    return;
                }
                byte[] answer;
                int answerStatus = BluetoothGatt.GATT_SUCCESS;
                try {
                    answer = serve(request, nonce);
                } catch (GattError e) {
                    answer = null;
                    answerStatus = e.status;
                }
                // The new nonce is drawn after serve has signed its answer with the old one, so
                // the answer checks against the nonce the request used.
                random.nextBytes(nonce);
                phone.onCharacteristicWrite(g, characteristic, answerStatus);
                // A refused request gets only the error status of the write, with no notification.
                if (answer != null) {
                    beaconActions.setValue(answer);
                    phone.onCharacteristicChanged(g, beaconActions, answer);
                }
            });
        }
    }

    // Beacon actions.

    /** A request the tag refuses, with the GATT status it answers. */
    static final class GattError extends Exception {
        /**
         * A GATT status from UNAUTHENTICATED, INVALID_VALUE or loneBudRefusal, returned as the
         * status of the write.
         */
        final int status;

        GattError(int status) {
            this.status = status;
        }
    }

    /**
     * Serves one beacon action write: finds the key that authenticates it, does the action and
     * returns the notification of its answer.
     */
    byte[] serve(byte[] request, byte[] nonce) throws GattError {
        // Request layout: data id, length, 8-byte HMAC, then the data. The signed message puts the
        // version and nonce before the first two bytes and the data.
        int dataId = request[0] & 0xff;
        byte[] data = Arrays.copyOfRange(request, 10, request.length);
        byte[] message = concat(new byte[] {PROTOCOL_VERSION}, nonce, new byte[] {request[0], request[1]}, data);
        ByteString key = null;
        // Candidates are tried in keysFor's order and the first match wins, so an account key is
        // chosen before an EIK-derived key.
        for (ByteString candidate : keysFor(dataId)) {
            if (MessageDigest.isEqual(hmac8(candidate, message), Arrays.copyOfRange(request, 2, 10))) {
                key = candidate;
                break;
            }
        }
        // With UTP on and the skip flag set, a ring request passes even with no matching HMAC.
        if (key == null && dataId == 0x05 && utp && skipRingingAuth) {
            // Authentication skipped: the tag still signs its answer with its ring key.
            key = ringKey(eik);
        }
        if (key == null) {
            throw new GattError(UNAUTHENTICATED);
        }
        // Only authenticated requests are recorded, before the action runs, so a request that
        // answer then refuses is listed too.
        served.add(dataId);
        byte[] answer = answer(dataId, key, data, nonce);
        // The length counts the 8-byte HMAC plus the answer: 8 for an empty answer, 12 for a
        // 4-byte ring answer.
        byte length = (byte) (8 + answer.length);
        // The answer's HMAC covers the version, the request's nonce, the data id, the length, the
        // answer and a trailing 0x01.
        byte[] auth = hmac8(key, concat(new byte[] {PROTOCOL_VERSION}, nonce,
                new byte[] {(byte) dataId, length}, answer, new byte[] {1}));
        return concat(new byte[] {(byte) dataId, length}, auth, answer);
    }

    /**
     * The keys that may authenticate an action: the account keys; setting an EIK on a provisioned
     * tag also the current EIK (a non-owner proving it knows the EIK).
     */
    List<ByteString> keysFor(int dataId) {
        // The account keys come first, with the owner's first. An EIK-derived key is added only
        // for the data ids it may sign, and only when an EIK is set: the EIK itself for 0x02, the
        // ring key for 0x05 and 0x06, the UTP key for 0x07 and 0x08.
        List<ByteString> keys = new ArrayList<>(accountKeys);
        ByteString current = eik;
        if (dataId == 0x02 && current != null) {
            keys.add(current);
        }
        if ((dataId == 0x05 || dataId == 0x06) && current != null) {
            keys.add(ringKey(current));
        }
        if ((dataId == 0x07 || dataId == 0x08) && current != null && supportsUtp) {
            keys.add(utpKey(current));
        }
        return keys;
    }

    /** The data of the answer to an authenticated action. */
    byte[] answer(int dataId, ByteString key, byte[] data, byte[] nonce) throws GattError {
        // The EIK is read once, so the whole action sees a single value even if another link
        // changes it.
        ByteString current = eik;
        switch (dataId) {
            case 0x00: {
                // Beacon parameters: power, clock, curve, ringing, volume, components; AES with the key.
                long clock = clockSeconds();
                // A single 16-byte AES block encrypted with the authenticating key; the clock goes
                // big-endian in bytes 1 to 4, so 5000 s is 00 00 13 88. Bytes 7 and 9 to 15 stay
                // 0.
                byte[] block = new byte[16];
                block[0] = calibratedPower;
                block[1] = (byte) (clock >> 24);
                block[2] = (byte) (clock >> 16);
                block[3] = (byte) (clock >> 8);
                block[4] = (byte) clock;
                block[5] = (byte) (encryptionScheme == 2 ? 0 : 1);
                block[6] = ringingCapability;
                block[7] = 0;
                block[8] = trackableComponents;
                return aes(Cipher.ENCRYPT_MODE, key, block);
            }
            case 0x01: {
                // Provisioning state: bit 0 an EIK is set, bit 1 the asker is the owner; then the EID.
                int state = (current != null ? 1 : 0) | (key.equals(ownerKey()) ? 2 : 0);
                return concat(new byte[] {(byte) state}, currentEid().toByteArray());
            }
            case 0x02: {
                ComponentCallbackInput advertising = advertisedCombination;
                // A lone bud refuses the write before its key or data are checked, with the status
                // set in loneBudRefusal.
                if (advertising != null && advertising.components.size() == 1) {
                    // A bud without the other components refuses to take an EIK.
                    throw new GattError(loneBudRefusal);
                }
                // The key equals the current EIK only for a request signed with the EIK, since
                // keysFor adds the EIK itself for data id 0x02 only.
                if (key.equals(current)) {
                    // A non-owner sets a new EIK proving the current one: the new EIK comes
                    // encrypted with the account key that phone wrote last.
                    if (data.length != 32) {
                        throw new GattError(INVALID_VALUE);
                    }
                    eik = ByteString.copyOf(aes(Cipher.DECRYPT_MODE,
                            accountKeys.get(accountKeys.size() - 1), data));
                    return new byte[0];
                }
                // Set EIK: the new EIK encrypted with the key; when one is set, proven by its hash.
                if (current != null) {
                    if (data.length != 40 || !MessageDigest.isEqual(eikHash(current, nonce),
                            Arrays.copyOfRange(data, 32, 40))) {
                        throw new GattError(UNAUTHENTICATED);
                    }
                } else if (data.length != 32) {
                    throw new GattError(INVALID_VALUE);
                }
                // Arrays.copyOf drops the 8-byte proof, so only the encrypted EIK is decrypted.
                eik = ByteString.copyOf(aes(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 32)));
                return new byte[0];
            }
            case 0x03: {
                // Clear EIK: proven by the hash of the current EIK over the nonce.
                if (current == null || !MessageDigest.isEqual(eikHash(current, nonce), data)) {
                    throw new GattError(UNAUTHENTICATED);
                }
                eik = null;
                // Clearing the EIK also ends UTP mode, since its frame and keys depend on the EIK.
                utp = false;
                return new byte[0];
            }
            case 0x07: {
                // Activate UTP: the control flags' bit 0 skips the ringing authentication.
                utp = true;
                // An empty data array or a tag with honoursSkipFlag off turns UTP on without
                // skipping ringing authentication.
                skipRingingAuth = honoursSkipFlag && data.length > 0 && (data[0] & 1) != 0;
                return new byte[0];
            }
            case 0x08: {
                // Deactivate UTP: proven by the hash of the EIK over the nonce.
                if (!MessageDigest.isEqual(eikHash(current, nonce), data)) {
                    throw new GattError(UNAUTHENTICATED);
                }
                utp = false;
                skipRingingAuth = false;
                return new byte[0];
            }
            case 0x05: {
                // Ring: components, timeout in deciseconds, volume; components 0 stops the ringing.
                int components = data[0] & 0xff;
                int deciseconds = ((data[1] & 0xff) << 8) | (data[2] & 0xff);
                if (components == 0) {
                    stopRinging();
                    // The stop answer is returned before the extra deciseconds are added, so
                    // stopping is not affected by them.
                    return new byte[] {4, 0, 0, 0};
                }
                deciseconds += extraRingingDeciseconds;
                // With an extra 20, a request for 60 rings for 80 deciseconds and the answer says
                // 00 50.
                startRinging(components, deciseconds);
                return new byte[] {0, (byte) components, (byte) (deciseconds >> 8), (byte) deciseconds};
            }
            case 0x06: {
                // Ringing state: the ringing components and the remaining time in deciseconds.
                long remaining = ringingComponents == 0 ? 0
                        : Math.max(0, (ringEndMillis - System.currentTimeMillis()) / 100);
                return new byte[] {(byte) ringingComponents, (byte) (remaining >> 8), (byte) remaining};
            }
            default:
                throw new GattError(INVALID_VALUE);
        }
    }

    // The accessory non-owner service.

    /** Its product data, names, category, protocol version, capabilities, network id, firmware. */
    static final byte[] PRODUCT_DATA = {0, 0, 0, 0x0A, 0x1B, 0x2C, 0, 1};
    static final String MANUFACTURER = "Tagmakers";
    static final String MODEL_NAME = "Tag One";
    /**
     * Answered by opcode 0x00C.
     */
    volatile byte batteryLevel = 1;

    /**
     * The answer to an accessory non-owner command: served only in unwanted tracking protection
     * mode (else the write is refused); the identifier is answered only after the button press.
     */
    byte[] nonOwnerAnswer(int opcode) throws GattError {
        // Outside UTP mode every command is refused, including the sound commands.
        if (!utp) {
            throw new GattError(INVALID_VALUE);
        }
        byte[] data;
        switch (opcode) {
            case 0x003: data = PRODUCT_DATA; break;
            case 0x004: data = MANUFACTURER.getBytes(StandardCharsets.UTF_8); break;
            case 0x005: data = MODEL_NAME.getBytes(StandardCharsets.UTF_8); break;
            case 0x006: data = new byte[] {1, 0, 0, 0, 0, 0, 0, 0}; break;
            case 0x007: data = new byte[] {0, 0, 1, 0}; break;
            case 0x008: data = new byte[] {0x09, 0, 0, 0}; break;
            case 0x009: data = new byte[] {0x02}; break;
            case 0x00A: data = new byte[] {2, 4, 1, 0}; break;
            case 0x00B: data = new byte[] {1}; break;
            case 0x00C: data = new byte[] {batteryLevel}; break;
            // An empty identifier is sent until run answers the button prompt.
            case 0x404: data = buttonPressed ? identifier() : new byte[0]; break;
            case 0x300:
                // Sound start: the tag rings all its components; the command response holds the
                // command's opcode and status 0 (success).
                startRinging(0xFF, 100);
                data = new byte[] {0x00, 0x03, 0, 0};
                break;
            case 0x301:
                stopRinging();
                data = new byte[0];
                break;
            default: throw new GattError(INVALID_VALUE);
        }
        // Response opcodes: 0x404 gives 0x405, sound commands give opcode + 2 (0x300 gives 0x302),
        // and every other command gives 0x800 | opcode (0x003 gives 0x803). The response goes
        // little-endian before the data, so 0x803 is sent as 03 08.
        int response = opcode == 0x404 ? 0x405 : (opcode & 0xff00) == 0x300 ? opcode + 2 : 0x800 | opcode;
        return concat(new byte[] {(byte) response, (byte) (response >> 8)}, data);
    }

    /** The identifier: 10 bytes of the EID and the first 8 bytes of their HMAC with the EIK's key. */
    private byte[] identifier() {
        // Copies the first 10 EID bytes, padding with zeros if the EID is shorter; the 18-byte
        // result is those bytes followed by their 8-byte HMAC.
        byte[] prefix = Arrays.copyOf(currentEid().toByteArray(), 10);
        ByteString key = ByteString.copyOf(Arrays.copyOf(
                sha256(concat(eik.toByteArray(), new byte[] {1})), 8));
        return concat(prefix, hmac8(key, prefix));
    }

    /** The key of the ringing actions: the first 8 bytes of SHA-256 over the EIK and 0x02. */
    static ByteString ringKey(ByteString eik) {
        // Used for ring and ring-state authentication, for the skipped-authentication answers and
        // for the tag's own ring-ending notifications.
        return Crypto.hash(eik.concat(ByteString.fromString("02"))).substring(0, 8);
    }

    /** The key of the UTP actions: the first 8 bytes of SHA-256 over the EIK and 0x03. */
    static ByteString utpKey(ByteString eik) {
        // Added to the candidate keys only on a tag that supports UTP.
        return Crypto.hash(eik.concat(ByteString.fromString("03"))).substring(0, 8);
    }

    synchronized void startRinging(int components, int deciseconds) {
        // A new ring first cancels the pending end of the previous one, so only the latest ring's
        // timer can end it.
        stopRinging();
        trackingMode |= entersTrackingMode && advertisedCombination != null;
        ringingComponents = components;
        ringEndMillis = System.currentTimeMillis() + deciseconds * 100L;
        // With userPressesButton set, the end comes at 1000 ms with status 3 whatever the asked
        // time; otherwise it comes after the asked time, 80 deciseconds being 8000 ms, with status
        // 2.
        ringTimeout = userPressesButton
                ? radio.schedule(() -> ringingEnded(3), 1000L, TimeUnit.MILLISECONDS)
                : radio.schedule(() -> ringingEnded(2), deciseconds * 100L, TimeUnit.MILLISECONDS);
    }

    synchronized void stopRinging() {
        if (ringTimeout != null) {
            // cancel(false) lets an ending that is already running finish; ringingEnded then sees
            // the count at 0 and sends nothing.
            ringTimeout.cancel(false);
            ringTimeout = null;
        }
        ringingComponents = 0;
    }

    /** The ringing ended by itself (2: timeout, 3: button): the tag notifies the phone. */
    private void ringingEnded(int status) {
        // A ringing already stopped over GATT, or by a newer ring that was already stopped, sends
        // no ending.
        if (ringingComponents == 0) {
            return;
        }
        stopRinging();
        Link link = activeLink;
        ByteString current = eik;
        // Without a link no one can hear the notification, and without an EIK there is no ring key
        // to sign it.
        if (link == null || current == null) {
            return;
        }
        byte[] data = {(byte) status, 0, 0, 0};
        byte length = (byte) (8 + data.length);
        // Signed like a served answer, with the link's current nonce, data id 0x05 and the
        // trailing 0x01.
        byte[] auth = hmac8(ringKey(current), concat(new byte[] {PROTOCOL_VERSION}, link.nonce,
                new byte[] {0x05, length}, data, new byte[] {1}));
        byte[] frame = concat(new byte[] {0x05, length}, auth, data);
        link.beaconActions.setValue(frame);
        // Called directly, since this already runs on the radio thread in order with the link's
        // other events.
        link.phone.onCharacteristicChanged(link.gatt, link.beaconActions, frame);
    }

    // Crypto of the protocol.

    static byte[] hmac8(ByteString key, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.toByteArray(), "HmacSHA256"));
            // The 32-byte HMAC-SHA256 is cut to its first 8 bytes, the size of every auth field in
            // the protocol.
            return Arrays.copyOf(mac.doFinal(message), 8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] eikHash(ByteString eik, byte[] nonce) {
        // The first 8 bytes of SHA-256 over the EIK and the nonce; used as proof for setting an
        // EIK on a provisioned tag, for clearing, and for leaving UTP mode.
        return Arrays.copyOf(sha256(concat(eik.toByteArray(), nonce)), 8);
    }

    static byte[] aes(int mode, ByteString key, byte[] data) {
        try {
            // ECB without padding: the data must be a whole number of 16-byte blocks and the key
            // must be 16, 24 or 32 bytes, or the call fails with an IllegalStateException.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key.toByteArray(), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] concat(byte[]... parts) {
        // Concatenates the parts in argument order; a call with no parts returns an empty array.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
