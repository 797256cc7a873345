/*
 * Drives the binaural test module. It registers the module's tests and builds one result row per
 * scenario. Each test is launched as a feature-test activity with an extras bundle built from the
 * device config and the current audio channel. When the activity for request code 2 returns, the
 * logged results are folded into a pass flag. The host is notified after every activity result,
 * whatever its request code. onDetach offers the three channel labels in a single-choice dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class BinauralTestPresenter extends TestPresenter {

    private final DeviceModel testConfig;
    /**
     * Sent by its enum name as the hearing-aid type extra. It starts as BINAURAL and is public,
     * and runTest reads it at launch time, so only tests started after a change see the new value.
     */
    public AudioChannel audioMode;
    /**
     * Set only when a request-code-2 result arrives, so it stays false until then.
     */
    private boolean passed;

    public BinauralTestPresenter(TestHost host, DeviceModel testConfig) {
        super(host);
        // Dereferences the config so a null argument fails here with NullPointerException, not
        // later in runTest.
        testConfig.getClass();
        this.testConfig = testConfig;
        this.audioMode = AudioChannel.BINAURAL;
    }

    @Override
    public ImmutableList createTestItems() {
        // The rows come from the same DeviceTypeValues.newTimed() call that onActivityResult uses
        // for scoring, so the shown rows and the pass check cover the same scenarios.
        Iterable testScenarios = DeviceTypeValues.newTimed();
        Collection entries = new ArrayList(CollectionUtils.collectionSizeOrDefault(testScenarios));
        Iterator itScen = testScenarios.iterator();
        while (itScen.hasNext()) {
            FastPairTest variable = (FastPairTest) itScen.next();
            TestResultEntry copy = new TestResultEntry(Objects.requireNonNull(variable), true);
            entries.add(copy);
        }
        return FlagRegistry.toImmutableList(entries);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2, which runTest assigns to module id 1, recomputes passed. Any other
        // code leaves passed unchanged but still notifies the host.
        if (requestCode == 2) {
            Iterable results = DeviceTypeValues.newTimed();
            Collection states = new ArrayList(CollectionUtils.collectionSizeOrDefault(results));
            Iterator e = results.iterator();
            while (e.hasNext()) {
                FastPairTest element = (FastPairTest) e.next();
                TestResult enumValues = ResultLogger.getInstance().getResult(element);
                states.add(enumValues);
            }
            // Finds the first UNSPECIFIED result. t stays null, and the module passes, only if no
            // scenario lacks a logged result. Example: [X, UNSPECIFIED] breaks on the second and
            // sets passed false, and an empty list passes.
            Iterator failedState = states.iterator();
            TestResult t = null;
            while (failedState.hasNext()) {
                if ((t = (TestResult) failedState.next()) == TestResult.TEST_RESULT_UNSPECIFIED) break;
                // Reset so a last element that is not UNSPECIFIED does not leave t set after the
                // loop.
                t = null;
            }
            passed = (t == null);
        }
        host.onTestsFinished();
    }

    @Override
    public void setupTests() {
        PairStageTimeRecorder l = PairStageTimeRecorder.getInstance();
        l.getClass();

        ImmutableList keys = ImmutableList.of(3, 0);
        l.setTestGroups(keys);

        l.addTest(new PairingTestSpec(12));
        l.addTest(new PairingTestSpec(14));
        l.addTest(new PairingTestSpec(13));
        l.addTest(new PairingTestSpec(3));
        l.addTest(new PairingTestSpec(4));
        l.addTest(new PairingTestSpec(5));
        // When the local flag is off, only the six PairingTestSpecs above are registered. When it
        // is on, one TestDescriptor and two more PairingTestSpecs follow.
        if (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_HA_VULNERABILITY_TESTS)) {
            l.addTest(new TestDescriptor(6));
            l.addTest(new PairingTestSpec(9));
            l.addTest(new PairingTestSpec(10));
        }
    }

    @Override
    public void runTest(FastPairTest item) {
        Bundle testBundle = new Bundle();
        DeviceModel testConfig = this.testConfig;
        testBundle.putString("extra_model_id", ObfuscatedBase.formatModelId(testConfig));
        testBundle.putByteArray("extra_anti_spoofing_key", ObfuscatedBase.decodeAccountKey(testConfig));
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CAN_WAIVE_SUBSEQUENT_PAIRING_TEST",
                ObfuscatedBase.canWaivePairing(testConfig));
        testBundle.putInt(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_BLE_TX_POWER_LEVEL", testConfig.bleTxPowerLevel);
        testBundle.putFloat(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_TRIGGER_DISTANCE", testConfig.triggerDistance);
        testBundle.putString("com.google.location.nearby.apps.fastpair.validator.EXTRA_HEARING_AID_TYPE", audioMode.name());
        // This module always sends device type 19 and declares LE spec and LE audio supported,
        // while CSIP is always false. The LE audio presenter instead sends its isCsipSupported
        // field.
        testBundle.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", 19);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_ENABLE_LE_SPEC_TEST", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_PROVIDER_LE_AUDIO_SUPPORTED", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CSIP_SUPPORTED", false);

        int moduleId = item.getModuleId();
        Intent intent = new Intent()
                .putExtra("extra_module_id", item.getModuleId())
                .putExtra("extra_test_bundle", testBundle)
                .setClass(context, FeatureTestActivity.class);
        intent.getClass();
        // Example: a test with module id 1 launches with code 2, and its result updates passed.
        // Module id 5 launches with 0, so its result only notifies the host.
        int requestCode = moduleId == 1 ? 2 : 0;
        DeviceTypeValues.sendIntent(host, intent, requestCode);
    }

    @Override
    public boolean isPassed() {
        return passed;
    }

    @Override
    public void onDetach() {
        // The labels are in BINAURAL, MONAURAL_LEFT, MONAURAL_RIGHT order, and item 0 starts
        // checked, which matches the default audioMode.
        String[] channels = {AudioChannel.BINAURAL.label, AudioChannel.MONAURAL_LEFT.label,
                AudioChannel.MONAURAL_RIGHT.label};

        new AlertDialog.Builder(context)
                .setTitle(R.string.binaural_module_title)
                .setSingleChoiceItems(channels, 0,
                        new DialogClickListener2(this, channels, 8))
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
    }
}
