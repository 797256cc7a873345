/*
 * Runs message stream row 21 on a single-point accessory whose headset connection sends the same
 * session nonce every time, and checks that the task shows the nonce, disconnects, and then fails
 * the comparison.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SASS message stream test (21) of a single-point accessory, started from its test row. */
@RunWith(RobolectricTestRunner.class)
public class SassMessageStreamJobTest {

    /**
     * The accessory sends the same session nonce on both connections; the task shows it, drops the
     * connection in between, and fails the nonce comparison.
     */
    @Test
    public void singlePoint_sameNonceOnReconnect_fails() throws Exception {
        SassShadows accessory = new SassShadows(true);
        // Every headset connect in Profile.connect sends these bytes as the session nonce event.
        accessory.sessionNonce = new byte[] {0x0C, 0x0D, 0x0E, 0x0F};

        FeatureTestActivity activity = accessory.runFromRow(21, 40_000);

        // Code 12 is the direct launch a single-point message stream row gets.
        assertEquals(12, (int) accessory.requestCodes.get(0));
        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("SASS mode type: single-point"));
        // The task logs the nonce as uppercase hex, with no separators.
        assertTrue(log, log.contains("[Primary][SessionNonce] sha256Nonce=0C0D0E0F"));
        assertTrue(log, log.contains("[SessionNonce] Request disconnection."));
        assertTrue(log, log.contains("[SessionNonce] Compare two nonces should be different."));
        assertEquals(activity.getString(R.string.test_result, "FAILURE"), SassShadows.verdict());
    }
}
