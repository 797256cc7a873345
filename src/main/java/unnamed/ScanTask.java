/*
 * Each attempt takes a fresh BleSession from the supplier, and the session field is guarded by
 * this object's lock. Scan callbacks hop onto the executor, so results and failures are handled
 * there. A failure stops the running session, counts itself, then either schedules the next
 * attempt after the backoff delay or fails the future. Any completion, including the first
 * matching result, runs stopScan through the listener registered in the constructor.
 */
package unnamed;

import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A BLE scan of the tag library that completes with the first scan result its filter matches. A
 * scan that fails (or cannot start, Bluetooth being off) is started again on a fresh session after
 * the backoff's delay, as long as the retry policy allows; then the future fails with a
 * ScanException whose cause is the last failure. Cancelling the future stops the scan.
 */
public final class ScanTask extends FutureBase {
    /** How a pending scan describes itself, ahead of its attempt count. */
    public static final String MARKER = "BLE scan";

    private final ValueSupplier sessionSupplier;
    private final ScanBackoff backoff;
    private final DeviceQuery filter;
    private final Executor executor;
    private final ScheduledExecutorService scheduler;
    private final ScanSettings settings;
    private final ScanRetryPolicy retryPolicy;
    private final Callbacks callbacks = new Callbacks() {
        @Override
        public void onScanResult(int callbackType, BleSession result) {
            executor.execute(() -> onResult(result.getScanResult()));
        }

        @Override
        public void onScanFailed(int errorCode) {
            executor.execute(() -> onFailure(new ScanException("Scan failed with error " + errorCode)));
        }

        @Override
        public void onStateChanged(int state) {
            executor.execute(() -> onFailure(
                new ScanException("Scan could not start, adapter state " + state)));
        }
    };
    /** The session of the running attempt, null between attempts. */
    private BleSession session;
    private int failedAttempts;

    /**
     * Starts the first attempt on the executor; each attempt gets its scan session (a BleSession)
     * from the supplier.
     */
    public ScanTask(ValueSupplier sessionSupplier, ScanBackoff backoff, DeviceQuery filter,
            Executor executor, ScheduledExecutorService scheduler, ScanSettings settings,
            ScanRetryPolicy retryPolicy) {
        this.sessionSupplier = sessionSupplier;
        this.backoff = backoff;
        this.filter = filter;
        this.executor = executor;
        this.scheduler = scheduler;
        this.settings = settings;
        this.retryPolicy = retryPolicy;
        // Registered before the first attempt starts, so a future completed at any point still
        // stops the session it ran on.
        addListener(this::stopScan, DirectExecutor.INSTANCE);
        executor.execute(this::startAttempt);
    }

    private void startAttempt() {
        BleSession started;
        synchronized (this) {
            // A retry scheduled before the future was cancelled or completed ends here without
            // taking a new session.
            if (isDone()) {
                return;
            }
            started = (BleSession) sessionSupplier.get();
            session = started;
        }
        // Started outside the lock, so the scan call does not hold this object's monitor.
        started.startScan(null, settings, callbacks);
    }

    private void onResult(ScanResult result) {
        if (filter.matches(result)) {
            set(result);
        }
    }

    private void onFailure(ScanException failure) {
        int failures;
        synchronized (this) {
            // Read back into a local, so the checks below all use this failure's number.
            failures = ++failedAttempts;
        }
        stopScan();
        if (isDone()) {
            return;
        }
        // With ScanRetryPolicy.DEFAULT, the fourth failure lands here and reports "Scan failed
        // after 4 attempts", wrapping this last failure.
        if (!retryPolicy.allowsRetry(failures)) {
            setException(new ScanException("Scan failed after " + failures + " attempts", failure));
            return;
        }
        // The wait grows with the count; the second failure waits twice the initial delay unless
        // the backoff's max caps it.
        scheduler.schedule(this::startAttempt, backoff.delayAfter(failures).toMillis(),
            TimeUnit.MILLISECONDS);
    }

    private void stopScan() {
        BleSession running;
        synchronized (this) {
            // Swapping the field to null under the lock means only one caller stops a given
            // session, even when the done listener and a failure run at once.
            running = session;
            session = null;
        }
        if (running != null) {
            running.stopScan(callbacks);
        }
    }

    @Override
    public String pendingToString() {
        synchronized (this) {
            // Reads the count under the same lock that updates it, giving e.g. "BLE scan, failed
            // attempts: 2".
            return MARKER + ", failed attempts: " + failedAttempts;
        }
    }
}
