/*
 * Adds what a paired provider does on top of AccessoryShadows: firmware reads over GATT,
 * message-stream events sent to the validator through the module host, battery advertisements
 * under the account key, and scripted answers to requests. run drives a feature test screen like
 * AccessoryShadows.run, but about every 50 ms it first passes the requests that arrived since the
 * last turn through the current onRequest handler, then calls the test's turn. servesAnc and
 * ringsOnRequest each install a handler, and a later call replaces the earlier one. The answered
 * counter and the modesTicked flag carry state across turns.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.ListView;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The accessory data a Fast Pair provider serves once paired, on top of {@link AccessoryShadows}:
 * its firmware revision over GATT and over the message stream, its battery advertisement under the
 * account key Play services wrote to it, and its answers on the message stream.
 */
final class AccessoryDataShadows {
    /**
     * Prefix of every event type, extra and request-type key on the message stream; event and the
     * handlers append suffixes to it.
     */
    static final String EVENT_PREFIX = "com.google.android.libraries.bluetooth.fastpair.validator.";

    final AccessoryShadows provider;

    AccessoryDataShadows(AccessoryShadows provider) {
        this.provider = provider;
    }

    /** The provider's device information service holds this firmware revision (0x2A26). */
    void servesFirmwareOverGatt(String version) {
        // Installs the interceptor on the public device, so GATT connections there get only the
        // device information service with the revision characteristic.
        shadowOf(provider.device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService info = new BluetoothGattService(
                    UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic revision = new BluetoothGattCharacteristic(
                    UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            // Stored as UTF-8 bytes, which the screen logs back as the quoted version text.
            revision.setValue(version.getBytes(StandardCharsets.UTF_8));
            info.addCharacteristic(revision);
            shadowOf(gatt).addDiscoverableService(info);
            // The provider accepts the connection at once.
            shadowOf(gatt).getGattCallback().onConnectionStateChange(
                    gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        });
    }

    /** Once pairing is finished, the provider sends its firmware revision over the message stream. */
    void sendsFirmwareOverMessageStream(String version) {
        Bundle event = event("DEVICE_INFORMATION_FIRMWARE_VERSION");
        event.putByteArray(EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_FIRMWARE_VERSION", version.getBytes(StandardCharsets.UTF_8));
        sendsAfterPairing(event);
    }

    /** Once pairing is finished (the FINISHED step), the provider sends the message-stream event. */
    void sendsAfterPairing(Bundle event) {
        // Fires on every pair-progress broadcast, but sends only on the one carrying the discovery
        // EXTRA_STEP (FINISHED), not AccessoryShadows.EXTRA_STEP with the intermediate labels; the
        // receiver stays registered, so a second pairing sends the event again.
        provider.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("com.google.android.gms.nearby.discovery.EXTRA_STEP")) {
                    send(event);
                }
            }
        }, new IntentFilter(AccessoryShadows.ACTION_PAIR_PROGRESS), Context.RECEIVER_EXPORTED);
    }

    /**
     * Index of the next host request not yet answered; it only grows, so each request is answered
     * at most once across calls.
     */
    private int answered;

    /**
     * The provider's message stream: for each request the validator sent through Play services
     * since the last call, sends the events the provider answers it with.
     */
    void answerNewRequests(Function<Bundle, Bundle[]> events) {
        // Re-reads the size on each pass, so a request added during a send is answered in the same
        // call.
        while (answered < provider.host.requests.size()) {
            for (Bundle event : events.apply(provider.host.requests.get(answered++))) {
                send(event);
            }
        }
    }

    /** The provider's current ANC mode (one bit of the noise control flags). */
    int ancMode;

    /**
     * The provider's hearable controls: it answers Get ANC state with a notify of its state (byte
     * 0: 1, then the modes shown in its UI, the modes settable from the phone and its current
     * mode), and Set ANC state with an ACK, then, having switched, a notify of its new state.
     */
    void servesAnc(int uiModes, int settableModes, int mode) {
        // Kept in a field so the notify after a Set reports the mode just written, and a later Get
        // reports it too.
        ancMode = mode;
        String get = EVENT_PREFIX + "REQUEST_TYPE_HEARABLE_CONTROL_GET_ANC_STATE";
        String set = EVENT_PREFIX + "REQUEST_TYPE_HEARABLE_CONTROL_SET_ANC_STATE";
        String controlData = EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_HEARABLE_CONTROL_ANC_CONTROL_DATA";
        // The host answers both request types with a success bundle; the provider's events follow
        // separately, on the next turn of run.
        provider.host.answer(get, BundleUtils2.successBundle());
        provider.host.answer(set, BundleUtils2.successBundle());
        // Replaces any earlier handler, such as the ring one; requests of any other type get no
        // events.
        onRequest = request -> {
            String type = request.getString(FastPairModuleHost.EXTRA_REQUEST_TYPE);
            Bundle ack = event("ACK");
            ack.putBoolean(EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_ACK", true);
            ack.putString(EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_REQUEST_TYPE", type);
            if (set.equals(type)) {
                // Byte 3 of the written control data becomes the mode, the same position this
                // provider uses for its current mode in its notify.
                ancMode = request.getByteArray(controlData)[3];
            } else if (!get.equals(type)) {
                return new Bundle[0];
            }
            Bundle state = event("HEARABLE_CONTROL_NOTIFY_ANC_STATE");
            state.putByteArray(controlData, new byte[] {1, (byte) uiModes, (byte) settableModes, (byte) ancMode});
            // Get yields the state notify alone; Set yields the ACK and then the notify, in that
            // order.
            return set.equals(type) ? new Bundle[] {ack, state} : new Bundle[] {state};
        };
    }

    /** The provider rings on request: it acknowledges it and syncs its ringing state back. */
    void ringsOnRequest() {
        ringsOnRequest(true);
    }

    /** Ring requests get an ACK (or a NAK), then the provider syncs its ringing state back. */
    void ringsOnRequest(boolean acknowledges) {
        String ring = EVENT_PREFIX + "REQUEST_TYPE_DEVICE_ACTION_RING";
        String ringData = EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_DEVICE_ACTION_RING_DATA";
        provider.host.answer(ring, BundleUtils2.successBundle());
        onRequest = request -> {
            if (!ring.equals(request.getString(FastPairModuleHost.EXTRA_REQUEST_TYPE))) {
                return new Bundle[0];
            }
            Bundle ack = event("ACK");
            // false turns this into a NAK, while the ring state event below still follows it.
            ack.putBoolean(EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_ACK", acknowledges);
            ack.putString(EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_REQUEST_TYPE", ring);
            Bundle state = event("DEVICE_ACTION_RING_STATE");
            // Echoes the first byte of the request's ring data back as the ringing state.
            state.putByteArray(ringData, new byte[] {request.getByteArray(ringData)[0]});
            return new Bundle[] {ack, state};
        };
    }

    /** The provider's answers to the validator's requests, in events; none by default. */
    private Function<Bundle, Bundle[]> onRequest = request -> new Bundle[0];

    /** The tester ticks the named modes in the open multi-choice dialog and confirms it, once. */
    void ticksModes(String... modes) {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Acts at most once per instance, and only while the latest dialog is a showing
        // AlertDialog; on other turns it returns and tries again later.
        if (modesTicked || !(latest instanceof AlertDialog) || !latest.isShowing()) {
            return;
        }
        AlertDialog dialog = (AlertDialog) latest;
        // Skips single-choice or plain dialogs, so only the multi-choice mode picker is answered.
        if (dialog.getListView() == null || dialog.getListView().getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
            return;
        }
        // Positions come from NoiseControlFlags.getSelectableNames, so the dialog's rows are taken
        // to be listed in that order.
        List<String> names = Arrays.asList(NoiseControlFlags.getSelectableNames());
        for (String mode : modes) {
            dialog.getListView().performItemClick(null, names.indexOf(mode), names.indexOf(mode));
        }
        // Confirms after all ticks, then marks the work done so later turns leave later dialogs
        // alone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        modesTicked = true;
    }

    /**
     * Set once the dialog is confirmed; never reset.
     */
    private boolean modesTicked;

    /**
     * A provider of the device type (7: true wireless earbuds) that pairs through Play services and
     * gets an account key; the arguments of its feature tests, with short scan and battery waits.
     */
    Bundle paired(int deviceTypeNumber) {
        // Order matters: the model id is advertised (discoverable) before pairing is set up,
        // because the handshake accepts the 64-byte key only while discoverable.
        provider.advertiseModelId();
        provider.pairsThroughPlayServices();
        Bundle args = provider.arguments();
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", deviceTypeNumber);
        args.putInt("extra_scan_timeout", 2);
        args.putInt("extra_wait_battery_timeout", 1);
        return args;
    }

    /** Sends one message-stream event of the provider to the validator. */
    void send(Bundle event) {
        try {
            provider.host.sendEvent(event);
        } catch (RemoteException e) {
            // Wraps the checked RemoteException so calls from turn lambdas need not handle it.
            throw new IllegalStateException(e);
        }
    }

    /** A message-stream event of the type (suffix after EVENT_TYPE_MESSAGE_STREAM_). */
    static Bundle event(String type) {
        Bundle event = new Bundle();
        // For example, event("ACK") sets EXTRA_EVENT_TYPE to EVENT_PREFIX +
        // "EVENT_TYPE_MESSAGE_STREAM_ACK".
        event.putString(EVENT_PREFIX + "EXTRA_EVENT_TYPE", EVENT_PREFIX + "EVENT_TYPE_MESSAGE_STREAM_" + type);
        return event;
    }

    /**
     * The non-discoverable advertisement of a paired provider: flags byte, the account-key filter
     * (type 0) over the account key, the 2-byte salt and the battery field, the salt (type 1) and
     * the battery field (header: level count and type 3 show-UI or 4 hide-UI; then the levels).
     */
    static byte[] batteryAdvertisement(byte[] accountKey, int batteryType, int... levels) throws Exception {
        // A fixed salt, unlike advertiseAccountKeyFilter in AccessoryShadows, which draws a random
        // one.
        byte[] salt = {0x11, 0x22};
        byte[] battery = new byte[1 + levels.length];
        // Level count in the high nibble and the type in the low one; for example, three levels of
        // type 3 give 0x33, and two give 0x23.
        battery[0] = (byte) (levels.length << 4 | batteryType);
        for (int i = 0; i < levels.length; i++) {
            // Each level is cut to one byte; for example, 0x7F stays 127.
            battery[i + 1] = (byte) levels[i];
        }
        // Filter of 1 key: s = 1.2 * 1 + 3 = 4 bytes; bits from SHA-256(key | salt | battery field).
        int filterBytes = 4;
        // Hashes the account key, salt and battery field together, whereas accountKeyFilterData
        // hashes only key and salt.
        BitSet bits = new BitSet(filterBytes * 8);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(accountKey);
        sha.update(salt);
        ByteBuffer hash = ByteBuffer.wrap(sha.digest(battery));
        for (int i = 0; i < 8; i++) {
            // Eight big-endian ints from the 32-byte digest, each reduced unsigned to one of the
            // 32 filter bits.
            bits.set(Integer.remainderUnsigned(hash.getInt(), filterBytes * 8));
        }
        // toByteArray puts bit 0 in the lowest bit of byte 0, the layout accountKeyFilterData
        // writes by hand; it drops trailing zero bytes, which copyOf pads back to 4.
        byte[] filter = java.util.Arrays.copyOf(bits.toByteArray(), filterBytes);
        ByteBuffer data = ByteBuffer.allocate(1 + 1 + filterBytes + 1 + salt.length + battery.length);
        // Flags byte 0, then the filter header 0x40 (length 4, type 0) and the filter.
        data.put((byte) 0).put((byte) (filterBytes << 4)).put(filter);
        // Salt header 0x21 (length 2, type 1), the salt, then the battery field, whose own first
        // byte is its header.
        data.put((byte) (salt.length << 4 | 1)).put(salt).put(battery);
        // For three levels: 1 + 1 + 4 + 1 + 2 + 4 = 13 bytes.
        return data.array();
    }

    /**
     * Once paired (the provider holds an account key), the provider advertises its battery field
     * (type 3 show-UI or 4 hide-UI) under its account-key filter to every running LE scan.
     */
    void advertiseBatteryWhenPaired(int batteryType, int... levels) {
        // Before an account key is written there is nothing to filter with, so turns that run
        // earlier advertise nothing.
        if (provider.accountKeys.isEmpty()) {
            return;
        }
        try {
            // Uses the first key written, which is this pairing's key when the provider started
            // with none.
            advertiseNow(batteryAdvertisement(provider.accountKeys.get(0), batteryType, levels));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Delivers one advertisement of the provider to every running LE scan. */
    void advertiseNow(byte[] serviceData) {
        // The same AD structure as AccessoryShadows.advertise, but sent from the public device and
        // not stored in the scanner shadow, so only scans running now receive it.
        byte[] record = new byte[4 + serviceData.length];
        record[0] = (byte) (3 + serviceData.length);
        record[1] = 0x16;
        record[2] = 0x2C;
        record[3] = (byte) 0xFE;
        System.arraycopy(serviceData, 0, record, 4, serviceData.length);
        ScanResult result = new ScanResult(provider.device, ScanRecord.parseFromBytes(record), -50, 0L);
        BluetoothLeScanner scanner = provider.adapter.getBluetoothLeScanner();
        // Iterates over a copy, so a callback that starts or stops a scan does not change the list
        // during the loop.
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * Like {@link AccessoryShadows#run}, but every 50 ms while the task runs the provider answers
     * new requests on its message stream and the turn acts (advertises, or the tester answers a
     * dialog); the turn sees the feature test screen.
     */
    FeatureTestActivity run(int moduleId, Bundle arguments, int seconds, Consumer<FeatureTestActivity> turn)
            throws InterruptedException {
        // The same Intent the test list builds: test id and argument bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeatureTestActivity.class)
                .putExtra("extra_module_id", moduleId)
                .putExtra("extra_test_bundle", arguments);
        FeatureTestActivity activity = Robolectric.buildActivity(FeatureTestActivity.class, intent).setup().get();
        // The loop below runs while the start button stays disabled, that is, until the screen
        // enables it again or the deadline passes.
        activity.startButton.performClick();
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        // 0 makes the first pass take a turn at once.
        long nextTurn = 0;
        while (!activity.startButton.isEnabled() && System.currentTimeMillis() < deadline) {
            // Every 5 ms pass lets the provider rotate its address, handle bond requests and
            // settle bonds before the main looper runs queued work.
            provider.serveRequests();
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() >= nextTurn) {
                // Requests are answered before the turn acts, and both run at most every 50 ms,
                // while serving and idling run on every pass.
                answerNewRequests(onRequest);
                turn.accept(activity);
                nextTurn = System.currentTimeMillis() + 50;
            }
            Thread.sleep(5);
        }
        // A last idle flushes work posted during the final pass, so the returned log is complete.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
