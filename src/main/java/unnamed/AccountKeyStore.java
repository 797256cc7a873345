/*
 * Registers for the account-key broadcast on construction and unregisters on close, so it catches
 * only broadcasts sent while its block is open. onReceive stores the first key and opens a
 * one-shot latch. The wait methods block on that latch up to a timeout and return whatever key is
 * held, null if none.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Listens, for one try-with-resources block, for the account key that Play services writes to the
 * provider and broadcasts after a Fast Pair pairing.
 */
public final class AccountKeyStore extends BroadcastReceiver implements AutoCloseable {
    private static final long DEFAULT_WAIT_SECONDS = 5;

    private final Context context;
    /**
     * Counted down once, on the first key; later keys neither reset it nor replace the key.
     */
    private final CountDownLatch received = new CountDownLatch(1);
    /**
     * Volatile so a key written by onReceive is seen by the thread that waits.
     */
    private volatile byte[] accountKey;
    private volatile boolean writeAttempt;

    public AccountKeyStore(Context context) {
        this.context = context;
        ReceiverCompat.registerReceiver(context, this,
                new IntentFilter("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before the key check, so a broadcast without the key still counts as a write
        // attempt.
        writeAttempt = true;
        byte[] key = intent.getByteArrayExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY");
        if (key != null && accountKey == null) {
            accountKey = key;
            received.countDown();
        }
    }

    /** Waits up to the timeout for the key; null when none came. */
    public byte[] awaitAccountKey(long timeoutSeconds) {
        try {
            // A timeout is not an error: the result is simply null if no key came.
            received.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the current key, possibly null, is returned.
            Thread.currentThread().interrupt();
        }
        return accountKey;
    }

    /** Waits up to five seconds for the key; null when none came. */
    public byte[] getAccountKey() {
        return awaitAccountKey(DEFAULT_WAIT_SECONDS);
    }

    /** Like {@link #awaitAccountKey}, but an interrupt ends the wait with InterruptedException. */
    public byte[] waitForAccountKey(long timeoutSeconds) throws InterruptedException {
        received.await(timeoutSeconds, TimeUnit.SECONDS);
        return accountKey;
    }

    /** Same as {@link #awaitAccountKey}. */
    public byte[] readAccountKey(long timeoutSeconds) {
        return awaitAccountKey(timeoutSeconds);
    }

    /** Same as {@link #getAccountKey}. */
    public byte[] readAccountKey() {
        return getAccountKey();
    }

    /** Same as {@link #getAccountKey}. */
    public byte[] fetchAccountKey() {
        return getAccountKey();
    }

    /** True once Play services reported an account-key write, with or without the key. */
    public boolean hasWriteAttemptBroadcast() {
        return writeAttempt;
    }

    @Override
    public void close() {
        context.unregisterReceiver(this);
    }
}
