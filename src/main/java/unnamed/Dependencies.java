/*
 * Holds four constructor arguments under two sets of names, so one object can serve either as the
 * test helper or as a provider bundle, each user casting the field it needs. getDeviceData caches
 * the result of pair. pair scans for the tag by model id, pairs with it using the anti-spoofing
 * key, then waits for the account key. The cache is guarded by the object's monitor, so concurrent
 * callers pair only once unless one asks to pair again.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A bundle of four dependencies of a tag test, built in three shapes: the test helper (logger,
 * context, launch arguments, main handler) that Fast-Pair-pairs the tag and gives its address and
 * account key; the providers of a ringer (channel, executor, device id, BLE config); and the
 * ringing dependencies of the validator (device id, session helper, BLE config, executor).
 */
public final class Dependencies {
    /** How long the helper scans for the tag's Fast Pair advertisement. */
    static final Duration SCAN_TIMEOUT = Duration.ofSeconds(10L);
    /** How long the helper waits for the pairing and for the account key. */
    static final int PAIR_TIMEOUT_SECONDS = 50;

    public final Object logger;
    public final Object context;
    public final Object arguments;
    public final Object handler;
    public final Object channelProvider;
    public final Object executorProvider;
    public final Object deviceIdProvider;
    public final Object configProvider;
    private DeviceData deviceData;

    /**
     * Every argument is stored twice; e.g. first is both logger and channelProvider. Which names
     * mean anything depends on the shape being built, and reading the wrong set fails at the cast.
     */
    public Dependencies(Object first, Object second, Object third, Object fourth) {
        this.logger = first;
        this.context = second;
        this.arguments = third;
        this.handler = fourth;
        this.channelProvider = first;
        this.executorProvider = second;
        this.deviceIdProvider = third;
        this.configProvider = fourth;
    }

    /**
     * The tag's address and the account key that the phone wrote to it: the ones of the last
     * pairing, or those of a new Fast Pair pairing when there was none or when pairAgain is set.
     */
    public final synchronized DeviceData getDeviceData(boolean pairAgain) {
        // pairAgain forces a new pairing and replaces the cached data. A failed pairing throws
        // before the assignment, so the old cache stays in place.
        if (deviceData == null || pairAgain) {
            deviceData = pair();
        }
        return deviceData;
    }

    /**
     * This and deviceDataFor delegate to getDeviceData and share its cache and lock.
     */
    public final DeviceData getDataProvider(boolean pairAgain) {
        return getDeviceData(pairAgain);
    }

    public final DeviceData deviceDataFor(boolean pairAgain) {
        return getDeviceData(pairAgain);
    }

    private DeviceData pair() {
        Context context = (Context) this.context;
        Bundle arguments = (Bundle) this.arguments;
        TestLogger logger = (TestLogger) this.logger;
        String modelId = arguments.getString("extra_model_id");
        byte[] antiSpoofingKey = arguments.getByteArray("extra_anti_spoofing_key");
        BluetoothDevice device;
        // try-with-resources closes the scanner as soon as the search ends, before pairing starts;
        // findDevice is given SCAN_TIMEOUT as its limit.
        try (FastPairScanner scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
            device = scanner.findDevice(new ScanFilter2(modelId, 2), SCAN_TIMEOUT);
        }
        if (device == null) {
            throw new IllegalStateException("No tag of model " + modelId + " found");
        }
        logger.logInfo("Pairing with " + device.getAddress());
        byte[] accountKey;
        // The store is opened before pairing starts and closed only after the wait, so it spans
        // the whole pairing.
        try (AccountKeyStore store = new AccountKeyStore(context)) {
            FastPairUtils.pairDeviceAndWait(context, device.getAddress(), antiSpoofingKey, null,
                PAIR_TIMEOUT_SECONDS, new ArrayList<>(), ValidatorPairingConfig.defaultBuilder().build());
            accountKey = store.awaitAccountKey(PAIR_TIMEOUT_SECONDS);
        }
        // A null key throws, so nothing is cached for a pairing that wrote no account key.
        if (accountKey == null) {
            throw new IllegalStateException("No account key written to " + device.getAddress());
        }
        return new DeviceData(device.getAddress(), ByteString.copyOf(accountKey));
    }
}
