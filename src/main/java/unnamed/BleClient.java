/*
 * The constructor looks up the default adapter's LE scanner once, but scan looks it up again on
 * every call, so a scan sees Bluetooth turned on after construction. scan starts an unfiltered
 * low-latency scan and checks each result in its own callback, completing one future from
 * whichever comes first: an account-key match, an EID match, a scan failure or the scheduled
 * timeout. A listener on that future stops the scan however it ends.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The BLE client of the tag library: scans for a tag by the EIDs it may advertise (Eddystone
 * service data) or by an account key in its Fast Pair account key filter, and notes every result
 * seen in the listener registry.
 */
public final class BleClient {
    private final ListenerRegistry registry;
    private final ScheduledExecutor executor;
    /** Told when a session of this client has been closed. */
    public SessionHandle.Listener callbacks;

    /** The LE scanner session of the default adapter; null when Bluetooth is not available. */
    public final BleSession adapter;
    public final Connector connector;

    public BleClient(ListenerRegistry registry, ScheduledExecutor executor) {
        this.registry = registry;
        this.executor = executor;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        this.adapter = scanner == null ? null : BleSession.forScanner(scanner);
        this.connector = new Connector();
    }

    /** Opens GATT connections to tags. */
    public final class Connector {
        /**
         * Connects to the device with the options' timeout and auto-connect setting; the chain's
         * value is the connected GATT client.
         */
        public final FutureWrapper connect(BleDevice device, ScanOptions options) {
            // The context comes from LocalConfigs, not from the caller; the executor is the one
            // this client was built with.
            RingingDevice client = new RingingDevice(LocalConfigs.getContext(), device.device, options, executor);
            return FutureWrapper.from(client.connect());
        }
    }

    /**
     * Completes with the first advertisement that matches the parameters, or fails with a
     * NotFoundException when none came within their timeout.
     */
    public final ListenableFuture scan(ScanParams params) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return new FailedFuture(new AdapterUnavailableException("Bluetooth adapter is not available."));
        }
        CancellableFuture found = new CancellableFuture();
        // Built only when the parameters carry an account key; otherwise only EID matching
        // applies.
        ScanFilter2 accountKeyFilter = params.accountKey.isPresent()
            ? new ScanFilter2(((ByteString) params.accountKey.get()).toByteArray(), 3)
            : null;
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Every result is recorded, matching or not, before any check.
                registry.record();
                // The account-key check runs first; a result that fails it still goes on to the
                // EID check, so with a key given either kind of match completes the future.
                if (accountKeyFilter != null && accountKeyFilter.matches(result)) {
                    found.set(new ScanResultWrapper(result));
                    return;
                }
                ComponentFilter filter = filterOf(result, params.e2eePubKeyIds);
                if (filter != null) {
                    found.set(new FoundEvent(result, filter));
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Batched results go through the single-result path one at a time, so they get the
                // same recording and matching.
                for (ScanResult result : results) {
                    onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                found.setException(new ScanException("Scan failed with error " + errorCode));
            }
        };
        // Added before the scan starts and run on the completing thread, so success, failure,
        // timeout and cancellation all end in stopScan with this same callback.
        found.addListener(() -> scanner.stopScan(callback), DirectExecutor.INSTANCE);
        // Scheduled on this client's executor; the message tells whether an account key was part
        // of the search.
        executor.schedule(
            () -> found.setException(new NotFoundException(accountKeyFilter != null
                ? "Not found by account key" : "Not found by EID")),
            params.timeoutMillis, TimeUnit.MILLISECONDS);
        // A null filter list lets every advertisement through; all matching happens in the
        // callback above.
        scanner.startScan(null,
            new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback);
        return found;
    }

    /**
     * The component filter whose EIDs hold the EID in the advertisement's Eddystone frame; null
     * when the advertisement carries none of them.
     */
    static ComponentFilter filterOf(ScanResult result, KeyIdMultimap eids) {
        // Each missing piece gives null: no scan record, no or empty Eddystone service data, or an
        // empty extracted EID.
        if (result.getScanRecord() == null) {
            return null;
        }
        byte[] frame = result.getScanRecord().getServiceData(ServiceUuids.eddystoneUuid);
        if (frame == null || frame.length == 0) {
            return null;
        }
        ByteString eid = FastPairUtil.extractServiceData(ByteString.copyOf(frame));
        if (eid.isEmpty()) {
            return null;
        }
        // Returns the key of the first entry whose EID collection holds the extracted EID, so when
        // two filters list the same EID the map's iteration order decides.
        for (Object entry : eids.map.entrySet()) {
            if (((Collection) ((Map.Entry) entry).getValue()).contains(eid)) {
                return (ComponentFilter) ((Map.Entry) entry).getKey();
            }
        }
        return null;
    }
}
