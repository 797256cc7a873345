/*
 * Robolectric tests that run one numbered core test each through provider.run, passing the test
 * number, arguments and a limit. Each then checks the FeatureTestActivity's log, what the provider
 * shadow recorded, and the verdict stored for that number. setUp links Play services, registers
 * the core tests, advertises the model id and serves GATT; each test then adds only the pairing or
 * bonding behaviour it needs before run. The whole log is passed as the assertion message, so any
 * failure prints the full transcript.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The core category's key-based pairing robustness and passkey tests, in which the validator talks
 * to the provider's GATT service itself, run from their feature test screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class KeyBasedPairingJobsTest {
    /**
     * A fresh provider for each test; tearDown unlinks it.
     */
    private AccessoryShadows provider;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        provider.advertiseModelId();
        provider.serveGatt();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    /**
     * Read after run returns, so it holds the finished transcript.
     */
    private static String log(FeatureTestActivity activity) {
        String log = activity.logView.getText().toString();
        return log;
    }

    @Test
    public void wrongKeyBasedRequest_getsNoResponse_andBondingOnlyAsksConsent() throws Exception {
        // Test 126 runs without pairsThroughPlayServices or offersBondingOperations, and bonding
        // still reaches the consent variant.
        String log = log(provider.run(126, provider.arguments(), 30));

        // Entry 0 must be null, in line with the log's report that no response came within the
        // timeout.
        assertNull(provider.keyBasedRequests.get(0));
        assertTrue(log, log.contains("No Key Based Pairing Response received within timeout as expected."));
        assertTrue(log, log.contains("Pairing variant is PAIRING_VARIANT_CONSENT (3) as expected."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(126));
    }

    @Test
    public void notSendingPasskey_leavesTheProviderUnbonded() throws Exception {
        // Test 128 adds bonding operations, so a response arrives and the passkey request is seen,
        // yet the bond state stays 10.
        provider.offersBondingOperations();

        String log = log(provider.run(128, provider.arguments(), 30));

        assertTrue(log, log.contains("Key Based Pairing Response is received."));
        assertTrue(log, log.contains("Receive pairing request variant: PAIRING_VARIANT_PASSKEY_CONFIRMATION (2)"));
        assertTrue(log, log.contains("Bond state is 10 as expected."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(128));
    }

    @Test
    public void wrongPasskey_isAnsweredWithTheProvidersPasskey_andTheBondIsRefused() throws Exception {
        // Both passkey tests pair through Play services first and take the larger limit of 40.
        provider.pairsThroughPlayServices();
        provider.offersBondingOperations();

        String log = log(provider.run(131, provider.arguments(), 40));

        assertTrue(log, log.contains("Sending wrong passkey: 123457"));
        // The shadow captured the same wrong passkey the log reports sending, which shows it
        // reached the provider.
        assertEquals(123457, provider.seekerPasskey);
        assertTrue(log, log.contains("Received provider passkey."));
        assertTrue(log, log.contains("Bond state is 10 as expected."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(131));
    }

    @Test
    public void nonDiscoverablePasskey_withTheAccountKey_leavesTheProviderUnbonded() throws Exception {
        provider.pairsThroughPlayServices();
        provider.offersBondingOperations();

        String log = log(provider.run(134, provider.arguments(), 40));

        // The key used for test 134's exchange must equal the first account key the provider
        // stored.
        assertArrayEquals(provider.accountKeys.get(0), provider.sharedKey);
        assertTrue(log, log.contains("Bond state is 10 as expected."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(134));
    }

    @Test
    public void antiSpoofingKeyPairing_inNonDiscoverableMode_failsAtTheHandshakeEveryRound() throws Exception {
        provider.pairsThroughPlayServices();
        android.os.Bundle args = provider.arguments();
        // Five rounds with no pause between them; each one failing at the Handshake step is the
        // expected outcome, so the log must show "5/5" and the verdict is SUCCESS.
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", 5);
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", 0);

        String log = log(provider.run(88, args, 40));

        assertTrue(log, log.contains("step: Handshake\n   Fail reason: No key-based pairing response."));
        assertTrue(log, log.contains("5/5 testing."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(88));
    }
}
