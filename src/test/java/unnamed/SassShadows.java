/*
 * Builds, in its constructor, the fake world a SASS task runs in: an enabled adapter with one
 * bonded device, headset and A2DP proxies, the module host bound to the validator's in-test
 * service, and the presenter hosted in a test list fragment. Tests register answers first
 * (advertiseKeyState, answerStream, startThisPhone, reactions, whenTaskListens) and then start a
 * row. run and awaitTask pump the main looper and fire the matching reaction for each new host
 * request. Peer and Profile are inner fakes that send messages or broadcasts back into the app.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.R;
import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A SASS accessory set up through Robolectric's Bluetooth shadows: bonded, with headset and A2DP
 * profile proxies that connect it (sending the profile's connection broadcast), an advertisement
 * whose SASS key state Play services' stand-in reports when the validator asks it to parse one, and
 * message stream answers relayed by that stand-in. Also the SASS presenter in its test list, and the
 * two-phone link: this phone's V2V service and the other phone (played by the test) over the Nearby
 * Connections stand-in.
 */
public final class SassShadows {
    static final String ADDRESS = "11:22:33:44:55:66";
    /**
     * Request type whose answer advertiseKeyState registers with the host.
     */
    static final String TYPE_PARSE_SASS =
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_VERIFY_AND_PARSE_CONNECTION_STATE";
    /** The accessory's hash, the key both phones' V2V services pair with. */
    static final byte[] HASH = {0x12, 0x34, 0x56, 0x78};
    /**
     * Prefix of the V2V extras that Peer reads and writes.
     */
    static final String V2V = "com.google.location.nearby.apps.fastpair.validator.";

    final Application app = RuntimeEnvironment.getApplication();
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final BluetoothDevice device;
    /**
     * Each proxy keeps its profile id and the broadcast action it sends on a state change.
     */
    final Profile headset = new Profile(BluetoothProfile.HEADSET,
            "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    final Profile a2dp = new Profile(BluetoothProfile.A2DP,
            "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
    final FastPairModuleHost host;
    /** The session nonce the accessory sends over its message stream on each HFP connection. */
    volatile byte[] sessionNonce;

    /** The SASS tests' presenter, as the test list makes it for a model; its launches are kept. */
    final SassTestPresenter presenter;
    /**
     * Parallel to requestCodes: the intent at index i was started with the code at index i.
     */
    final List<Intent> started = new ArrayList<>();
    final List<Integer> requestCodes = new ArrayList<>();
    /** What the accessory does when Play services passes it a request of a type. */
    final java.util.Map<String, Runnable> reactions = new java.util.concurrent.ConcurrentHashMap<>();
    /** This phone's V2V service, and what the other phone does once this phone's task listens. */
    ValidatorConnectionService thisPhone;
    /**
     * Runs once, after this phone's service has a callback messenger, and is then cleared.
     */
    volatile Runnable whenTaskListens;
    /**
     * Set by every phoneService call; startThisPhone copies it into thisPhone before the peer
     * overwrites it.
     */
    private ValidatorConnectionService lastService;

    SassShadows(boolean singlePoint) {
        // The adapter is on and enabled, and the device is bonded and listed, before anything asks
        // for them.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The phone plays the task's prompt recordings.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // getProfileProxy now hands out these fakes, so their connect and disconnect calls drive
        // the broadcasts.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        // Play services' Fast Pair module connected to the validator's in-test service.
        IBinder binder = Robolectric.buildService(ValidatorInTestService.class).create().get()
                .onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(app.getPackageName(), FastPairModuleHost.VALIDATOR_SERVICE),
                new ComponentName(app, ValidatorInTestService.class), binder);
        host = new FastPairModuleHost(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                FastPairModuleHost.fastPairServiceIntent(),
                new ComponentName(FastPairModuleHost.GMS_PACKAGE, "FastPairService"),
                host.fastPairServiceBinder());
        try {
            // FastPairUtils keeps its Play services client for the process; each test has a new app.
            java.lang.reflect.Field client = FastPairUtils.class.getDeclaredField("validatorService");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.connectToValidator();
        // Idling runs the bind callbacks posted to the main looper, so the host is connected
        // before the presenter exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The test list (a fragment of the console's activity) hosts the SASS presenter.
        HostFragment list = new HostFragment();
        BaseActivity console = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment at once, before the presenter is given it.
        console.getFragmentStack().beginTransaction().add(android.R.id.content, list, "tests").commitNow();
        // Wired before the presenter is built, so every launch it makes is recorded here.
        list.shadows = this;
        presenter = new SassTestPresenter(list, "00A1B2", singlePoint);
        // setupTests runs before selectedDevice is set and before any test looks a row up through
        // PairStageTimeRecorder.
        presenter.setupTests();
        presenter.selectedDevice = device;
    }

    /** The test list's host of the presenter: it keeps the screens the presenter starts. */
    public static final class HostFragment extends Fragment implements TestHost {
        SassShadows shadows;

        @Override
        public void onTestsFinished() {
        }

        @Override
        public void startTestActivity(Intent intent, int requestCode) {
            // Intent and code are added together, which keeps the two lists aligned.
            shadows.started.add(intent);
            shadows.requestCodes.add(requestCode);
        }
    }

    /** Runs a test row: the FeatureTestActivity the presenter starts, from Start to its verdict. */
    FeatureTestActivity runFromRow(int moduleId, long timeoutMillis) throws Exception {
        presenter.runTest(PairStageTimeRecorder.getInstance().getTest(moduleId));
        return runStarted(timeoutMillis);
    }

    /** The message of the result dialog. */
    static String verdict() {
        // Casts the latest dialog, so the result dialog must be the last one shown.
        return shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getMessage().toString();
    }

    /** The accessory advertises SASS service data; Play services parses its key state as given. */
    void advertiseKeyState(ConnectionState2 keyState) {
        // The host answers the parse request with success and this key state, whatever bytes are
        // advertised.
        Bundle parsed = new Bundle();
        parsed.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", true);
        parsed.putByte("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADV_SASS_KEY_STATE",
                keyState.value);
        host.answer(TYPE_PARSE_SASS, parsed);
        // Non-discoverable advertisement: flags, account key filter (type 0), salt (type 1), and
        // the SASS connection state field (type 5).
        byte[] serviceData = {0x00, 0x40, 1, 2, 3, 4, 0x11, 0x7E, 0x35, keyState.value, 0, 0};
        // Layout: length byte, type byte 0x16, UUID bytes 0x2C then 0xFE, then the service data;
        // the length counts everything after itself, 3 + 12 = 15, so the record holds 16 bytes.
        byte[] record = new byte[4 + serviceData.length];
        record[0] = (byte) (3 + serviceData.length);
        record[1] = 0x16;
        record[2] = 0x2C;
        record[3] = (byte) 0xFE;
        System.arraycopy(serviceData, 0, record, 4, serviceData.length);
        // The scan result is added with an RSSI of -50 and a timestamp of 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(record), -50, 0L));
    }

    /** Play services relays a message stream event of the accessory to the validator. */
    void messageStreamEvent(String type, String extra, byte[] data) {
        String prefix = "com.google.android.libraries.bluetooth.fastpair.validator.";
        Bundle event = new Bundle();
        event.putString(prefix + "EXTRA_EVENT_TYPE", prefix + type);
        // The payload goes under the extra named by the caller, with the same prefix.
        event.putByteArray(prefix + extra, data);
        try {
            host.sendEvent(event);
        } catch (android.os.RemoteException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Answers this phone's binds of its V2V service (as the system would) with a service in the
     * given role, keyed by the accessory's hash that Play services reports.
     */
    void startThisPhone(boolean primary) {
        Bundle hash = new Bundle();
        hash.putBoolean("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_RESULT", true);
        hash.putByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_HASH_VALUE", HASH);
        // Both phones' services are keyed by HASH, and this answer gives the validator the same
        // value.
        host.answer("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_GET_HASH_VALUE", hash);
        // Binds to the Nearby Connections start intent are answered by NearbyConnectionsHost.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.nearby.connection.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "NearbyConnectionsService"),
                new NearbyConnectionsHost());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, ValidatorConnectionService.class),
                new ComponentName(app, ValidatorConnectionService.class), phoneService(primary));
        thisPhone = lastService;
    }

    private IBinder phoneService(boolean primary) {
        Intent intent = new Intent(app, ValidatorConnectionService.class)
                .putExtra(ValidatorConnectionService.EXTRA_V2V_SERVICE_IS_PRIMARY, primary)
                .putExtra(ValidatorConnectionService.EXTRA_V2V_SERVICE_KEY, HexFormatter.INSTANCE.format(HASH));
        // create() runs the service's onCreate before onBind gives out its binder.
        lastService = Robolectric.buildService(ValidatorConnectionService.class, intent).create().get();
        return lastService.onBind(intent);
    }

    /** Starts the other phone: its V2V service in the given role, driven by the test's page. */
    Peer startPeer(boolean primary) {
        Peer peer = new Peer(primary);
        peer.service = new Messenger(phoneService(primary));
        // Message 2 carries the peer's Messenger as replyTo, so the service's what-1 callbacks
        // reach handleMessage.
        Message register = Message.obtain(null, 2);
        register.replyTo = new Messenger(peer);
        peer.deliver(register);
        // Idling lets the service handle the registration before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return peer;
    }

    /**
     * The other phone, played by the test: on the onboarding verify page the primary sends count 1
     * once connected and the secondary answers it with count 2; then each SASS message it receives
     * is kept and answered by the script.
     */
    static final class Peer extends android.os.Handler {
        final boolean primary;
        /**
         * Messages from this phone's test, in arrival order; the count handshake is never stored
         * here.
         */
        final List<SpotTestRequestMessage> received = new CopyOnWriteArrayList<>();
        /** Answers a SASS message of this phone's test with the messages to send back. */
        volatile java.util.function.Function<SpotTestRequestMessage, List<SpotTestRequestMessage>> script =
                message -> Collections.emptyList();
        Messenger service;

        Peer(boolean primary) {
            super(Looper.getMainLooper());
            this.primary = primary;
        }

        @Override
        public void handleMessage(Message message) {
            // Only what-1 callbacks are handled; any other message is ignored.
            if (message.what != 1) {
                return;
            }
            Bundle data = message.getData();
            int event = FlagRegistry.parseCallbackEvent(data.getString(V2V + "EXTRA_CALLBACK_EVENT"));
            // Event 1 starts the handshake only on the primary, which sends count 1.
            if (event == 1 && primary) {
                sendCount(1);
            } else if (event == 9) {
                SpotTestRequestMessage in = FlagRegistry.parseMessage(data.getByteArray(V2V + "EXTRA_CALLBACK_MSG"));
                // Type-5 messages are the count handshake: the secondary answers count 1 with
                // count 2, and neither message is stored or passed to the script.
                if (in.type_ == 5) {
                    if (in.count_ == 1 && !primary) {
                        sendCount(2);
                    }
                    return;
                }
                received.add(in);
                // Replies go out in the order the script returns them.
                for (SpotTestRequestMessage out : script.apply(in)) {
                    send(out);
                }
            }
        }

        private void sendCount(int count) {
            SpotTestRequestMessage request =
                    (SpotTestRequestMessage) SpotTestRequestMessage.DEFAULT_INSTANCE.createBuilder().instance;
            request.type_ = 5;
            request.count_ = count;
            send(request);
        }

        void send(SpotTestRequestMessage request) {
            // Message 3 carries the serialized request under EXTRA_SEND_MSG.
            Message message = Message.obtain(null, 3);
            Bundle data = new Bundle();
            data.putByteArray(V2V + "EXTRA_SEND_MSG", request.toByteArray());
            message.setData(data);
            deliver(message);
        }

        void deliver(Message message) {
            try {
                service.send(message);
            } catch (android.os.RemoteException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Onboards this phone in the role for the module the presenter asked (its OnBoardingActivity,
     * with the peer in the other role), and hands the result back to the presenter, which starts
     * the feature test.
     */
    Peer onboard(int moduleId, boolean primary) {
        // The V2V binds are set up before the row starts, so onboarding's binds find this phone's
        // service.
        startThisPhone(primary);
        presenter.runTest(PairStageTimeRecorder.getInstance().getTest(moduleId));
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class,
                started.get(started.size() - 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (!primary) {
            ((android.widget.RadioButton) onboarding.findViewById(R.id.secondaryPhoneButton)).setChecked(true);
        }
        onboarding.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The peer starts in the other role only after Next, and the following idle lets the count
        // handshake finish.
        Peer peer = startPeer(!primary);
        // Fails here, showing the page's failure text, rather than passing an unverified result
        // on.
        if (shadowOf(onboarding).getResultCode() != android.app.Activity.RESULT_OK) {
            throw new AssertionError("onboarding not verified: " + ((android.widget.TextView)
                    onboarding.findViewById(R.id.verificationFailureText)).getText());
        }
        // Passes the result on with request code 20, and the presenter then starts the feature
        // test.
        presenter.onActivityResult(20, shadowOf(onboarding).getResultCode(), shadowOf(onboarding).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return peer;
    }

    /** Runs the feature test the presenter started last, from Start to its verdict. */
    FeatureTestActivity runStarted(long timeoutMillis) throws Exception {
        // The last launch is the one run; with no launch this throws.
        return run(started.get(started.size() - 1), timeoutMillis);
    }

    /** Runs the feature test of the Intent (as a test list started it), from Start to its verdict. */
    FeatureTestActivity run(Intent featureTest, long timeoutMillis) throws Exception {
        FeatureTestActivity activity = Robolectric.buildActivity(FeatureTestActivity.class, featureTest).setup().get();
        // Pressing Start creates the task, which is then read from the private field task.
        activity.startButton.performClick();
        java.lang.reflect.Field field = FeatureTestActivity.class.getDeclaredField("task");
        field.setAccessible(true);
        awaitTask((ModuleTask) field.get(activity), timeoutMillis);
        return activity;
    }

    /** The accessory answers a message stream request with this event. */
    void answerStream(String requestType, String eventType, String extra, byte[] data) {
        String prefix = "com.google.android.libraries.bluetooth.fastpair.validator.";
        Bundle accepted = new Bundle();
        // The request is accepted with EXTRA_RESULT true, and the event bundle is built once and
        // sent again on every such request.
        accepted.putBoolean(prefix + "EXTRA_RESULT", true);
        host.answer(prefix + requestType, accepted);
        Bundle event = new Bundle();
        event.putString(prefix + "EXTRA_EVENT_TYPE", prefix + eventType);
        event.putByteArray(prefix + extra, data);
        reactions.put(prefix + requestType, () -> {
            try {
                host.sendEvent(event);
            } catch (android.os.RemoteException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Runs the main looper (where the task's broadcasts and V2V messages arrive) until the task
     * ends; the accessory answers each message stream request it gets meanwhile.
     */
    void awaitTask(ModuleTask task, long timeoutMillis) throws Exception {
        // A wall-clock deadline; at the timeout the loop returns without failing, and the caller's
        // assertions see the unfinished task.
        long end = System.currentTimeMillis() + timeoutMillis;
        // Starts at the current count, so requests made before the call are not answered again.
        int seen = host.requests.size();
        while (task.isRunning() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Every new request is handled in order; requests with no reaction are skipped.
            while (seen < host.requests.size()) {
                Runnable reaction = reactions.get(
                        host.requests.get(seen++).getString(FastPairModuleHost.EXTRA_REQUEST_TYPE));
                if (reaction != null) {
                    reaction.run();
                }
            }
            // Read once into a local and cleared before it runs, so the other phone acts only
            // once, after this phone's callback messenger exists.
            Runnable listening = whenTaskListens;
            if (listening != null && thisPhone != null && thisPhone.callbackMessenger != null) {
                whenTaskListens = null;
                listening.run();
            }
            // Sleeping 10 ms gives other threads time to post work before the next idle.
            Thread.sleep(10);
        }
        // One last idle delivers whatever the task posted as it ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A profile proxy of the accessory: the hidden connect/disconnect calls (reached by reflection)
     * change its connection and broadcast the profile's connection state.
     */
    public final class Profile implements BluetoothProfile {
        private final int profile;
        private final String action;
        /**
         * The devices this proxy counts as connected.
         */
        private final List<BluetoothDevice> connected = new CopyOnWriteArrayList<>();

        Profile(int profile, String action) {
            this.profile = profile;
            this.action = action;
        }

        public boolean connect(BluetoothDevice target) {
            connected.add(target);
            broadcast(target, BluetoothProfile.STATE_CONNECTED);
            // Only the headset sends the nonce, and it does so after the connected broadcast.
            if (profile == BluetoothProfile.HEADSET && sessionNonce != null) {
                messageStreamEvent("EVENT_TYPE_MESSAGE_STREAM_SESSION_NONCE", "EXTRA_MESSAGE_STREAM_NONCE",
                        sessionNonce);
            }
            return true;
        }

        public boolean disconnect(BluetoothDevice target) {
            connected.remove(target);
            broadcast(target, BluetoothProfile.STATE_DISCONNECTED);
            return true;
        }

        private void broadcast(BluetoothDevice target, int state) {
            app.sendBroadcast(new Intent(action)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, target)
                    .putExtra(BluetoothProfile.EXTRA_STATE, state));
        }

        @Override
        public List<BluetoothDevice> getConnectedDevices() {
            return new ArrayList<>(connected);
        }

        @Override
        public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
            // Ignores the requested states and always returns the connected devices.
            return getConnectedDevices();
        }

        @Override
        public int getConnectionState(BluetoothDevice target) {
            // A device is connected exactly while it is in the list.
            return connected.contains(target) ? STATE_CONNECTED : STATE_DISCONNECTED;
        }

        public void onServiceConnected(IBinder service) {
        }

        public void onServiceDisconnected() {
        }

        public BluetoothAdapter getAdapter() {
            return adapter;
        }
    }
}
