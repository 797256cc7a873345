package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.Collection;
import java.util.List;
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
        Collection eids = params.e2eePubKeyIds.values == null
            ? params.e2eePubKeyIds.createValues()
            : params.e2eePubKeyIds.values;
        ScanFilter2 accountKeyFilter = params.accountKey.isPresent()
            ? new ScanFilter2(((ByteString) params.accountKey.get()).toByteArray(), 3)
            : null;
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                registry.record();
                if (matches(result, eids, accountKeyFilter)) {
                    found.set(new ScanResultWrapper(result));
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                found.setException(new ScanException("Scan failed with error " + errorCode));
            }
        };
        found.addListener(() -> scanner.stopScan(callback), DirectExecutor.INSTANCE);
        executor.schedule(
            () -> found.setException(new NotFoundException(accountKeyFilter != null
                ? "Not found by account key" : "Not found by EID")),
            params.timeoutMillis, TimeUnit.MILLISECONDS);
        scanner.startScan(null,
            new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), callback);
        return found;
    }

    /** An advertisement matches by the EID in its Eddystone frame or by its account key filter. */
    static boolean matches(ScanResult result, Collection eids, ScanFilter2 accountKeyFilter) {
        if (accountKeyFilter != null && accountKeyFilter.matches(result)) {
            return true;
        }
        if (result.getScanRecord() == null) {
            return false;
        }
        byte[] frame = result.getScanRecord().getServiceData(ServiceUuids.eddystoneUuid);
        if (frame == null || frame.length == 0) {
            return false;
        }
        ByteString eid = FastPairUtil.extractServiceData(ByteString.copyOf(frame));
        return !eid.isEmpty() && eids.contains(eid);
    }
}
