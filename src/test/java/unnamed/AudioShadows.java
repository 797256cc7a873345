/*
 * Stands in for the accessory and for Play services' Fast Pair module in the audio job tests. The
 * constructor turns Bluetooth on, clears two process-wide static fields, creates the in-test
 * service and routes both bind intents to real binders. Each test therefore builds a fresh
 * instance and calls destroy when it ends. The row helpers return the intent a category's
 * presenter would start. run drives FeatureTestActivity on Robolectric's main looper, and an
 * accessory callback sees the log after each idle. advertise, pairingSucceeds and
 * leAudioPairingSucceeds queue what the scanner and the module host will return when the task
 * asks.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;
import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.BitSet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The accessory and Play services' Fast Pair module for the audio jobs: advertisements through
 * Robolectric's LE scanner, and a module host that answers a pair request with the broadcasts a
 * real pairing sends (progress, account key, connection).
 */
final class AudioShadows {
    /**
     * Hex text parsed base 16 by model(); the discoverable advertisement in the tests carries the
     * same three bytes 00 A1 B2.
     */
    static final String MODEL_ID = "00A1B2";
    /**
     * Action shared by every pairing-progress broadcast below: steps, FINISHED and the retroactive
     * steps.
     */
    static final String PROGRESS = "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS";

    final Application app = RuntimeEnvironment.getApplication();
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * The fake module; it replays whatever intents setPairProgress queued when a pair request
     * reaches it.
     */
    final FastPairModuleHost host = new FastPairModuleHost(app);
    /**
     * Kept so destroy can tear down the service this instance created.
     */
    private ServiceController<ValidatorInTestService> service;

    /** Bluetooth on, the in-test service bound by the module host, Play services' binder wired. */
    AudioShadows() throws Exception {
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        // Play services' client and the in-test manager are kept for the process; this test's
        // application is a new one.
        java.lang.reflect.Field client = FastPairUtils.class.getDeclaredField("validatorService");
        // setAccessible lets the write reach a field that may not be public; the null receiver
        // works because both fields are static.
        client.setAccessible(true);
        client.set(null, null);
        java.lang.reflect.Field manager = FastPairInTestManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        // create() only runs onCreate; the service is reached through the bind registration below,
        // never started.
        service = Robolectric.buildService(ValidatorInTestService.class).create();
        // Any bindService with this intent gets the real service's binder, so the module host
        // talks to ValidatorInTestService itself.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(app.getPackageName(), FastPairModuleHost.VALIDATOR_SERVICE),
                new ComponentName(app, ValidatorInTestService.class), service.get().onBind(new Intent()));
        // Binding Play services' Fast Pair service returns the host's binder, which is how the
        // code under test reaches the fake module.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                FastPairModuleHost.fastPairServiceIntent(),
                new ComponentName(FastPairModuleHost.GMS_PACKAGE, "FastPairService"),
                host.fastPairServiceBinder());
        // The bind callback is posted to the main looper, so the idle after it must run before the
        // connection can be used.
        host.connectToValidator();
        idle();
    }

    void destroy() {
        service.destroy();
    }

    /**
     * Nothing posted to the main looper runs until this is called: broadcasts, dialogs and bind
     * callbacks all wait for it.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device model the console would load for the accessory. */
    static DeviceModel model() {
        // Fields are set on the builder's instance and then frozen by build; the default instance
        // itself is left untouched.
        MessageBuilder builder = new MessageBuilder(DeviceModel.DEFAULT_INSTANCE);
        ((DeviceModel) builder.instance).modelId = Long.parseLong(MODEL_ID, 16);
        ((DeviceModel) builder.instance).name = "Earbuds";
        return (DeviceModel) builder.build();
    }

    /** The host of a presenter: keeps the test row's intent the presenter starts. */
    static final class RowHost implements TestHost {
        /**
         * Stays null until the presenter calls startTestActivity, so a presenter that starts
         * nothing makes the row helpers return null.
         */
        Intent started;

        @Override
        public android.content.Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void onTestsFinished() {
        }

        @Override
        public void startTestActivity(Intent intent, int requestCode) {
            // The request code is dropped; run only needs the intent.
            started = intent;
        }
    }

    /**
     * The integration category's row: its tests registered as the integration controller does
     * (all tests, LE audio), and the intent its presenter starts for the test.
     */
    static Intent integrationRow(int moduleId) {
        DeviceModel model = model();
        // getTest below looks the test up by module id in the PairStageTimeRecorder singleton, so
        // the filters must register the tests first.
        ObfuscatedBase.configureFilters(model, true, true, false);
        RowHost host = new RowHost();
        new TestListPresenter(host, model).runTest(PairStageTimeRecorder.getInstance().getTest(moduleId));
        return host.started;
    }

    /**
     * The integration category's row after the tester turned on its switch and went through its
     * dialogs (the phone supports LE audio): the LE spec test is on and the tests are registered
     * by the confirmation.
     */
    static Intent integrationRowWithLeSpec(int moduleId) {
        DeviceModel model = model();
        RowHost host = new RowHost();
        TestListPresenter presenter = new TestListPresenter(host, model);
        // The click opens the first dialog of the switch; in each loop round the idle lets the
        // next dialog appear before its positive button is pressed.
        presenter.onSwitchClick(new android.widget.Switch(host.getContext()));
        // The loop assumes exactly four dialogs in the chain.
        for (int i = 0; i < 4; i++) {
            idle();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // The last confirmation's work is posted, and this idle lets it register the tests before
        // getTest looks them up.
        idle();
        presenter.runTest(PairStageTimeRecorder.getInstance().getTest(moduleId));
        return host.started;
    }

    /** The LE-audio sharing category's row, registered and started by its presenter. */
    static Intent leAudioRow(int moduleId) {
        RowHost host = new RowHost();
        LeAudioTestPresenter presenter = new LeAudioTestPresenter(host, model());
        // Registers the category's tests; without it getTest would find nothing for runTest.
        presenter.setupTests();
        presenter.runTest(PairStageTimeRecorder.getInstance().getTest(moduleId));
        return host.started;
    }

    /** The hearing-aid category's row for a hearing aid of the given kind, registered and started by its presenter. */
    static Intent hearingAidRow(int moduleId, AudioChannel kind) {
        RowHost host = new RowHost();
        BinauralTestPresenter presenter = new BinauralTestPresenter(host, model());
        presenter.setupTests();
        // What the tester picks in the category's hearing-aid type dialog.
        presenter.audioMode = kind;
        presenter.runTest(PairStageTimeRecorder.getInstance().getTest(moduleId));
        return host.started;
    }

    /**
     * A hearing aid in pairing mode, as a retroactive pairing run meets it (the step of {@link #run}):
     * the phone's discovery finds it; once the task waits for the bond, it bonds, Play services
     * pairs it retroactively (its group info, sent with the "Get Group Info" step, names the given
     * set member type) and its LE audio connects.
     */
    java.util.function.Consumer<FeatureTestActivity> retroactivelyPairedHearingAid(int memberType) {
        // setCreatedBond makes the shadow's createBond report success, so the task's bond call
        // succeeds without a real bond.
        BluetoothDevice aid = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(aid).setCreatedBond(true);
        String address = "com.google.android.gms.nearby.discovery.BLE_ADDRESS";
        String step = "com.google.android.gms.nearby.discovery.EXTRA_INTERNAL_PAIRING_STEP";
        // Group info: data id 2, member type, set size 1, key type 1, the 16-byte SIRK.
        byte[] groupInfo = new byte[20];
        groupInfo[0] = 2;
        groupInfo[1] = (byte) memberType;
        groupInfo[2] = 1;
        groupInfo[3] = 1;
        // Kept across calls because the consumer runs after every idle. The first flag is set once
        // the log shows pairing started; the second makes the bond and pairing burst go out only
        // once.
        boolean[] answered = new boolean[2];
        return running -> {
            String log = log(running);
            if (!answered[0]) {
                // ACTION_FOUND is sent again after each idle until the log shows the task started
                // pairing, so a receiver registered late still sees it.
                app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, aid));
                answered[0] = log.contains("Start pairing with");
            } else if (!answered[1] && log.contains("Waiting for device to be bonded")) {
                answered[1] = true;
                app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, aid)
                        .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
                // Every step carries the same address and group info, so only the order of the
                // labels tells the steps apart.
                for (String label : new String[] {"Connect GATT", "Handshake", "Get Group Info", "Write account key"}) {
                    app.sendBroadcast(new Intent(PROGRESS).putExtra(step, label).putExtra(address, aid.getAddress())
                            .putExtra("com.google.android.gms.nearby.discovery.EXTRA_DATA", groupInfo));
                }
                // FINISHED follows all four step labels.
                app.sendBroadcast(new Intent(PROGRESS)
                        .putExtra("com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED));
                // The LE audio connection comes last, after the pairing has finished.
                app.sendBroadcast(new Intent("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
                        .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, aid));
            }
        };
    }

    /** Starts the test row's activity, presses Start and idles the main looper until the task ends. */
    static FeatureTestActivity run(Intent row) throws InterruptedException {
        // An empty step: the accessory does nothing, and the loop only waits.
        return run(row, activity -> { });
    }

    /** Same as {@link #run(Intent)}; the accessory's step sees the log after each idle. */
    static FeatureTestActivity run(Intent row, java.util.function.Consumer<FeatureTestActivity> step)
            throws InterruptedException {
        // The default budget is 50 seconds.
        return run(row, 50, step);
    }

    /** Same, for a task that may run longer: a hundred idles of 10 ms or more a second. */
    static FeatureTestActivity run(Intent row, int seconds,
            java.util.function.Consumer<FeatureTestActivity> step) throws InterruptedException {
        // The copy keeps the row's extras; setClass makes sure it opens FeatureTestActivity.
        Intent intent = new Intent(row).setClass(RuntimeEnvironment.getApplication(), FeatureTestActivity.class);
        // setup() runs create, start and resume, so startButton and logView exist.
        FeatureTestActivity activity = Robolectric.buildActivity(FeatureTestActivity.class, intent).setup().get();
        // Any dialog shown after Start differs from this one and ends the loop below.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.startButton.performClick();
        idle();
        // With seconds = 50 this is at most 5000 rounds of at least 10 ms each, about 50 s of
        // sleep plus idle time. The loop stops early when a new dialog appears or the activity
        // finishes.
        for (int i = 0; i < seconds * 100 && ShadowDialog.getLatestDialog() == before && !activity.isFinishing(); i++) {
            // The real sleep gives the task's background threads time to progress, because idling
            // the main looper does not advance them.
            Thread.sleep(10);
            idle();
            step.accept(activity);
        }
        // A last idle delivers what the final step or the task's end posted.
        idle();
        return activity;
    }

    static String log(FeatureTestActivity activity) {
        return activity.logView.getText().toString();
    }

    /** The verdict the result logger recorded for the test. */
    static TestResult verdict(int moduleId) {
        return ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(moduleId));
    }

    /** Puts an advertisement on the air: service data records (16-bit UUID, data) in one packet. */
    ScanResult advertise(String address, int[] uuids, byte[]... serviceData) {
        // Each record is a length byte, type 0x16, the 16-bit UUID low byte first, then the data,
        // and the length counts type and UUID as well. For 0xFE2C with data 00 A1 B2 this writes
        // 06 16 2C FE 00 A1 B2. serviceData needs at least as many entries as uuids.
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        for (int i = 0; i < uuids.length; i++) {
            record.write(3 + serviceData[i].length);
            record.write(0x16);
            record.write(uuids[i] & 0xFF);
            record.write(uuids[i] >> 8);
            record.write(serviceData[i], 0, serviceData[i].length);
        }
        // RSSI -50 and timestamp 0; the shadow scanner hands this result to scans the code starts.
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address),
                ScanRecord.parseFromBytes(record.toByteArray()), -50, 0L);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        return result;
    }

    /** Non-discoverable Fast Pair data: flags, the account-key filter holding the key, the salt. */
    static byte[] accountKeyData(byte[] accountKey, byte[] salt) throws Exception {
        // Six bytes give 48 bits. Eight big-endian ints are read from the 32-byte SHA-256 of key
        // then salt, and each sets bit (int mod 48), taken as unsigned.
        byte[] filter = new byte[6];
        BitSet bits = new BitSet(filter.length * 8);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(accountKey);
        ByteBuffer hash = ByteBuffer.wrap(sha.digest(salt));
        for (int i = 0; i < 8; i++) {
            bits.set(Integer.remainderUnsigned(hash.getInt(), filter.length * 8));
        }
        // BitSet.toByteArray puts bit n in byte n/8, low bit first, and drops trailing zero bytes,
        // so it is copied into the zeroed six bytes to keep the length fixed.
        byte[] set = bits.toByteArray();
        System.arraycopy(set, 0, filter, 0, set.length);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Then a flags byte 0, then the filter's length in the high nibble with type 0 (6 gives
        // 0x60) and the filter, then the salt's length in the high nibble with type 1 (a 1-byte
        // salt gives 0x11) and the salt.
        data.write(0x00);
        data.write(filter.length << 4);
        data.write(filter, 0, filter.length);
        data.write((salt.length << 4) | 1);
        data.write(salt, 0, salt.length);
        return data.toByteArray();
    }

    /**
     * What Play services broadcasts for a pair request: the FINISHED step, the account key it wrote
     * (null for none), and the connection of the device.
     */
    void pairingSucceeds(BluetoothDevice device, byte[] accountKey) {
        Intent finished = new Intent(PROGRESS)
                .putExtra("com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED);
        Intent key = new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", device.getAddress())
                .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", accountKey);
        Intent connected = new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        // The host keeps these in the order given: key, connection, FINISHED.
        host.setPairProgress(key, connected, finished);
    }

    /**
     * An LE audio accessory: Play services passes on its key-based pairing response (extended
     * type, the flag, one address), the phone reports its LE
     * audio UUID and LE audio connection, then the pairing finishes and the key is written. The
     * response flag is the accessory's (0x40: prefers LE bonding).
     */
    void leAudioPairingSucceeds(BluetoothDevice device, byte[] accountKey, int responseFlag) {
        // Byte 0 is the type, byte 1 the flag and byte 2 the address count; bytes 3 to 8 are
        // filled with the device address below. A flag of 0x40 gives 02 40 01 and then the six
        // address bytes.
        byte[] response = {0x02, (byte) responseFlag, 0x01, 0, 0, 0, 0, 0, 0};
        // fromHex turns the colon-separated address into its six bytes.
        System.arraycopy(BluetoothAddressUtils.fromHex(device.getAddress()), 0, response, 3, 6);
        Intent keyBasedResponse =
                new Intent("com.google.android.libraries.bluetooth.fastpair.action.EVENT_KEY_BASED_PAIRING_RESPONSE")
                        .putExtra("com.google.android.gms.nearby.discovery.BLE_ADDRESS", device.getAddress())
                        .putExtra("com.google.android.gms.nearby.discovery.KEY_BASED_PAIRING_RESPONSE", response);
        Intent uuids = new Intent(BluetoothDevice.ACTION_UUID)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_UUID, new android.os.Parcelable[] {
                        android.os.ParcelUuid.fromString("0000184E-0000-1000-8000-00805F9B34FB")});
        Intent leAudio = new Intent("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
                .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        Intent key = new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", device.getAddress())
                .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", accountKey);
        Intent finished = new Intent(PROGRESS)
                .putExtra("com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED);
        // Here FINISHED comes last, after the key, whereas pairingSucceeds queues it after the
        // connection.
        host.setPairProgress(keyBasedResponse, uuids, leAudio, key, finished);
    }
}
