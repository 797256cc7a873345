/*
 * Robolectric tests for core tests 7, 10, 125 and 14, each run through provider.run. Before
 * running, each test sets its own extras on provider.arguments(): round count and duration, module
 * name, or scan settings. The two cross-seekers tests put a JSON QR payload from a first phone on
 * the clipboard. They differ in whether the provider actually holds that payload's key. Every test
 * checks log lines and the verdict stored under its test number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The core category's pairing tests that pair through Play services, run from their feature test
 * screen against a provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class PairingJobsTest {
    /**
     * The round count and the pause between rounds; every test here sets a small count and a zero
     * duration.
     */
    private static final String COUNT = "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT";
    private static final String DURATION = "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION";

    private AccessoryShadows provider;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        provider.advertiseModelId();
        provider.pairsThroughPlayServices();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    private static String log(FeatureTestActivity activity) {
        String log = activity.logView.getText().toString();
        return log;
    }

    @Test
    public void initialAutoPairing_pairsEachRound_andPassesOnTheSuccessRate() throws Exception {
        // Only test 7 enables this, since it unpairs and pairs again for two rounds.
        provider.reentersPairingModeWhenForgotten();
        Bundle args = provider.arguments();
        args.putInt(COUNT, 2);
        args.putInt(DURATION, 0);

        String log = log(provider.run(7, args, 30));

        assertTrue(log, log.contains("Succeed to scan model id: 00A1B2"));
        assertTrue(log, log.contains("Success rate is 100.0%."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(7));
    }

    @Test
    public void subsequentPairing_findsTheAccountKeyFilter_andPairsWithTheKey() throws Exception {
        Bundle args = provider.arguments();
        args.putInt(COUNT, 1);
        args.putInt(DURATION, 0);

        String log = log(provider.run(10, args, 40));

        // The expected key is the first one the provider stored during the run, written in
        // HexFormatter.INSTANCE form as the log prints it.
        String key = HexFormatter.INSTANCE.encode(provider.accountKeys.get(0));
        assertTrue(log, log.contains("Start to subsequent pair model id: 00A1B2 with account key: " + key));
        assertTrue(log, log.contains("Subsequent pair succeeded"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(10));
    }

    @Test
    public void crossSeekersSubsequentPairing_usesTheAccountKeyFromTheFirstPhonesQrCode() throws Exception {
        // The first phone paired the provider and showed the key; the user copied its QR payload.
        byte[] key = {0x04, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88, (byte) 0x99, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F};
        // The key is stored and its filter advertised before the run, so the provider holds the
        // key the QR payload names.
        provider.accountKeys.add(key);
        provider.advertiseAccountKeyFilter();
        android.content.ClipboardManager clipboard =
                provider.app.getSystemService(android.content.ClipboardManager.class);
        // Every field is a string; the account key is written with the same formatter the log
        // check below uses.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("qr", new org.json.JSONObject()
                .put("account key", HexFormatter.INSTANCE.encode(key))
                .put("module name", "Cross seekers")
                .put("provider manufacturer", "Acme")
                .put("provider model", "Phone 1").toString()));
        Bundle args = provider.arguments();
        args.putString("extra_module_name", "Cross seekers");
        args.putInt(COUNT, 1);
        args.putInt(DURATION, 0);

        String log = log(provider.run(125, args, 30));

        assertTrue(log, log.contains("Parsed JSON results: account key: " + HexFormatter.INSTANCE.encode(key)));
        assertTrue(log, log.contains("Subsequent pair succeeded"));
        assertTrue(log, log.contains("Success rate is 100.0%."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(125));
    }

    @Test
    public void crossSeekersSubsequentPairing_failsBelowTheRequiredSuccessRate() throws Exception {
        // The first phone's key, which the provider doesn't hold: no round finds it.
        android.content.ClipboardManager clipboard =
                provider.app.getSystemService(android.content.ClipboardManager.class);
        // This hex key is never added to accountKeys, so the single round cannot find the
        // provider, and a 0.0% rate gives FAILURE.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("qr", new org.json.JSONObject()
                .put("account key", "04112233445566778899AABBCCDDEEFF")
                .put("module name", "Cross seekers")
                .put("provider manufacturer", "Acme")
                .put("provider model", "Phone 1").toString()));
        Bundle args = provider.arguments();
        args.putString("extra_module_name", "Cross seekers");
        args.putInt("extra_scan_timeout", 1);
        args.putInt(COUNT, 1);
        args.putInt(DURATION, 0);

        String log = log(provider.run(125, args, 30));

        assertTrue(log, log.contains("Success rate is 0.0%."));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(125));
    }

    @Test
    public void accountKeyBroadcast_isFoundUnderEachRotatedAddress() throws Exception {
        // The provider rotates its address while it broadcasts; duration and interval are both set
        // to 1.
        provider.rotatesAddress(600);
        Bundle args = provider.arguments();
        args.putInt("extra_test_duration_sec", 1);
        args.putInt("extra_test_interval_sec", 1);

        String log = log(provider.run(14, args, 30));

        String key = HexFormatter.INSTANCE.encode(provider.accountKeys.get(0));
        // The key must be found under the rotating addresses, and the log must then report the
        // account key broadcast scan as complete.
        assertTrue(log, log.contains("Succeed to scan account key: " + key));
        assertTrue(log, log.contains("The scan of account key broadcast is complete."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(14));
    }
}
