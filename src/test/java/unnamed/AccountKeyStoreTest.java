/*
 * Checks that AccountKeyStore picks up the account-key broadcast sent on the application context.
 * A broadcast carrying a key both yields that key and marks a write attempt, while one without a
 * key only marks the attempt. Each test sends the intent, then drains the main looper so
 * Robolectric delivers it before the store is queried. The store is closed by try-with-resources
 * when the test ends.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account key that Play services broadcasts after writing it to the provider. */
@RunWith(RobolectricTestRunner.class)
public final class AccountKeyStoreTest {
    /**
     * The action both tests send; the assertions only pass if the store receives intents with
     * exactly this action.
     */
    private static final String ACTION = "com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY";

    @Test
    public void broadcastKey_isReturned() {
        Application context = RuntimeEnvironment.getApplication();
        byte[] key = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        try (AccountKeyStore store = new AccountKeyStore(context)) {
            context.sendBroadcast(new Intent(ACTION)
                    .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", "AA:BB:CC:DD:EE:FF")
                    .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", key));
            // Robolectric queues the broadcast on the main looper, so without this the receiver
            // has not yet run when the store is read.
            shadowOf(Looper.getMainLooper()).idle();

            // The key was already delivered while the looper idled, so the small wait argument is
            // enough to get it back unchanged.
            assertArrayEquals(key, store.awaitAccountKey(1));
            assertTrue(store.hasWriteAttemptBroadcast());
        }
    }

    @Test
    public void broadcastWithoutKey_countsAsWriteAttemptOnly() {
        Application context = RuntimeEnvironment.getApplication();
        try (AccountKeyStore store = new AccountKeyStore(context)) {
            assertFalse(store.hasWriteAttemptBroadcast());
            context.sendBroadcast(new Intent(ACTION));
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(store.hasWriteAttemptBroadcast());
            // With no key extra, the broadcast still counts as a write attempt but leaves no key,
            // so a zero wait returns null.
            assertNull(store.awaitAccountKey(0));
        }
    }
}
