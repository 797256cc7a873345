/*
 * Runs one unfiltered LE scan and passes every result through onResult on the scan callback's
 * thread, where optional filters decide which results are kept, reported or collected. The latest
 * result of each address lives in deviceMap. findScanResult and collectScanResults first search
 * that map, then register a waitQuery that onResult matches under the same monitor. findScanResult
 * blocks in wait() until the first match wakes it. collectScanResults sleeps outside the monitor
 * so that onResult can append to its list. close stops the scan, after which startScan can start
 * it again.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BLE scanner for Fast Pair advertisements (service data under UUID 0xFE2C). It keeps the latest
 * result of every address and waits for results that a {@link DeviceQuery} accepts.
 */
public final class FastPairScanner implements AutoCloseable {

    /** Scan mode the scanners use. */
    public static int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;

    private final ScanSettings settings;
    /**
     * Guarded by this object's monitor; the map's insertion order is the order in which each
     * address was last heard.
     */
    private final Map<String, ScanResult> deviceMap = new LinkedHashMap<>();
    /** Every result seen since the last clear that {@link #extraFilter} accepted, in order. */
    public final List<ScanResult> scanResults = Collections.synchronizedList(new ArrayList<>());
    /** When set, only results it accepts are kept at all. */
    public volatile DeviceQuery scanFilter;
    /** When set, results it accepts are added to {@link #scanResults}. */
    public volatile DeviceQuery extraFilter;
    /** When set, called with each result that {@link #scanFilter} accepts. */
    public volatile Function1 modelLookup;

    private BluetoothLeScanner leScanner;
    /**
     * Non-null only while a find or collect call is running; onResult checks every kept result
     * against it.
     */
    private DeviceQuery waitQuery;
    /**
     * The first match during a find; onResult sets it only when collected is null.
     */
    private ScanResult waitResult;
    /**
     * The list that a running collectScanResults fills; null during a find.
     */
    private List<ScanResult> collected;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onResult(result);
            }
        }
    };

    public FastPairScanner(Context context, ScanSettings settings, boolean startScanningNow) {
        this.settings = settings;
        if (startScanningNow) {
            startScan();
        }
    }

    /** Starts the LE scan for the Fast Pair service UUID; a second call does nothing. */
    public synchronized void startScan() {
        // leScanner stays null when the adapter or its LE scanner is missing, so a later call
        // tries again.
        if (leScanner != null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        leScanner = adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            return;
        }
        // No filter: results without Fast Pair service data are kept too, so callers can count them.
        leScanner.startScan(null, settings, callback);
    }

    private void onResult(ScanResult result) {
        // Each volatile filter is read once into a local, so a concurrent change cannot swap it
        // between the null check and the match.
        DeviceQuery filter = scanFilter;
        if (filter != null && !filter.matches(result)) {
            return;
        }
        Function1 lookup = modelLookup;
        if (lookup != null) {
            lookup.a(result);
        }
        DeviceQuery extra = extraFilter;
        if (extra != null && extra.matches(result)) {
            // scanResults is written outside the monitor and relies on its own synchronized
            // wrapper.
            scanResults.add(result);
        }
        synchronized (this) {
            // Kept in the order last heard, so the newest advertisement of a device comes last.
            deviceMap.remove(result.getDevice().getAddress());
            deviceMap.put(result.getDevice().getAddress(), result);
            if (waitQuery != null && waitQuery.matches(result)) {
                if (collected != null) {
                    collected.add(result);
                } else if (waitResult == null) {
                    waitResult = result;
                    // Wakes findScanResult, which is parked in wait() on this same monitor.
                    notifyAll();
                }
            }
        }
    }

    /**
     * Waits up to the timeout for a result that the query accepts; null when none came. Starts the
     * scan if the constructor did not. Of the results already heard, the latest accepted one is
     * returned (a provider that changed its address is found under the new one).
     */
    public synchronized ScanResult findScanResult(DeviceQuery query, Duration timeout) {
        startScan();
        List<ScanResult> heard = new ArrayList<>(deviceMap.values());
        // Searches newest first: with the order B, A and a query that accepts both, A is returned.
        for (int i = heard.size() - 1; i >= 0; i--) {
            if (query.matches(heard.get(i))) {
                return heard.get(i);
            }
        }
        waitQuery = query;
        waitResult = null;
        collected = null;
        long deadline = System.currentTimeMillis() + timeout.toMillis();
        try {
            while (waitResult == null) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                // wait releases the monitor so onResult can run. The loop waits again after
                // spurious or unrelated wakeups until a match arrives or the deadline passes.
                wait(left);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, restores the interrupt flag and returns whatever
            // matched so far.
            Thread.currentThread().interrupt();
        } finally {
            // Cleared on every exit, so later results are no longer matched against a finished
            // query.
            waitQuery = null;
        }
        return waitResult;
    }

    /** Waits up to the timeout for a device whose advertisement the query accepts. */
    public BluetoothDevice findDevice(DeviceQuery query, Duration timeout) {
        ScanResult result = findScanResult(query, timeout);
        return result == null ? null : result.getDevice();
    }

    /** Collects, for the whole duration, every new result that the query accepts. */
    public ImmutableList collectScanResults(DeviceQuery query, Duration duration) {
        List<ScanResult> results = new ArrayList<>();
        synchronized (this) {
            // The earlier results go in first, and the same address can then appear again for each
            // new advertisement it sends.
            startScan();
            for (ScanResult seen : deviceMap.values()) {
                if (query.matches(seen)) {
                    results.add(seen);
                }
            }
            waitQuery = query;
            collected = results;
        }
        try {
            // Sleeps without holding the monitor, so onResult can append to results in the
            // meantime.
            Thread.sleep(duration.toMillis());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            waitQuery = null;
            collected = null;
            // Built under the monitor after waitQuery is cleared, so no onResult call can still be
            // writing to results.
            return ImmutableList.n(results);
        }
    }

    /** Forgets the results seen so far. */
    public synchronized void clearScanResults() {
        deviceMap.clear();
        scanResults.clear();
    }

    /** The latest result of every address seen since the last clear. */
    public synchronized Map<String, ScanResult> getDeviceMap() {
        // Returns a copy, so callers can iterate over it while new results keep arriving.
        return new LinkedHashMap<>(deviceMap);
    }

    @Override
    public synchronized void close() {
        if (leScanner != null) {
            leScanner.stopScan(callback);
            leScanner = null;
        }
    }
}
