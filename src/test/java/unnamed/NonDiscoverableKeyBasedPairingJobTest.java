/*
 * One Robolectric test that runs core test 127 through AccessoryShadows against a provider in
 * non-discoverable mode. setUp turns on model-id advertising, Play services pairing, GATT service
 * and bonding operations before the run. The test then checks that the first key-based request got
 * no response, that bonding only reaches the consent variant and bond state 10, and that the
 * stored verdict is SUCCESS.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The core category's wrong key-based pairing request to a provider in non-discoverable mode, run
 * from its feature test screen (alone: the task waits a fixed 30 s for a bond that must not come).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class NonDiscoverableKeyBasedPairingJobTest {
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
        provider.pairsThroughPlayServices();
        provider.serveGatt();
        provider.offersBondingOperations();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    @Test
    public void wrongKeyBasedRequest_inNonDiscoverableMode_isIgnored_andTheBondIsNotMade() throws Exception {
        // A limit of 55, the largest of the core-test runs, leaves room for the task's own fixed
        // wait.
        String log = provider.run(127, provider.arguments(), 55).logView.getText().toString();

        assertNull(provider.keyBasedRequests.get(0));
        assertTrue(log, log.contains("No Key Based Pairing Response received within timeout as expected."));
        assertTrue(log, log.contains("Pairing variant is PAIRING_VARIANT_CONSENT (3) as expected."));
        assertTrue(log, log.contains("Bond state is 10 as expected."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(127));
    }
}
