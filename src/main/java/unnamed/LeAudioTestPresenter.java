/*
 * Runs the LE audio test module. It registers group 4 with four tests and shows one row per
 * scenario from DeviceTypeValues.newBuffered(). Each test is launched as a feature-test activity
 * with a bundle that declares LE spec and LE audio support. After any activity result it sets the
 * pass flag from the logged results. Unlike the binaural presenter, it scores every returning
 * result regardless of request code, and every launch uses request code 0.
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

public final class LeAudioTestPresenter extends TestPresenter {
    /**
     * Read at each runTest and sent as the CSIP extra. It defaults to false.
     */
    public boolean isCsipSupported;
    private final DeviceModel testConfig;
    /**
     * Recomputed on every activity result, so it stays false until the first result arrives.
     */
    private boolean passed;

    public LeAudioTestPresenter(TestHost host, DeviceModel testConfig) {
        super(host);
        // Fails fast with NullPointerException on a null config, before any test needs it.
        testConfig.getClass();
        this.testConfig = testConfig;
    }

    @Override
    public ImmutableList createTestItems() {
        Iterable testScenarios = DeviceTypeValues.newBuffered();
        Collection entries = new ArrayList(CollectionUtils.collectionSizeOrDefault(testScenarios));
        Iterator testsScen = testScenarios.iterator();
        while (testsScen.hasNext()) {
            FastPairTest variable = (FastPairTest) testsScen.next();
            TestResultEntry copy = new TestResultEntry(Objects.requireNonNull(variable), true);
            entries.add(copy);
        }
        return FlagRegistry.toImmutableList(entries);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There is no request-code filter here, which is needed because runTest always launches
        // with code 0.
        Iterable leTestScenarios = DeviceTypeValues.newBuffered();
        Collection c = new ArrayList(CollectionUtils.collectionSizeOrDefault(leTestScenarios));
        Iterator i = leTestScenarios.iterator();
        while (i.hasNext()) {
            FastPairTest v = (FastPairTest) i.next();
            TestResult t = ResultLogger.getInstance().getResult(v);
            c.add(t);
        }
        // state stays null, and the module passes, only when no scenario result is UNSPECIFIED. An
        // empty scenario list therefore also passes.
        Iterator stateIterator = c.iterator();
        Object state = null;
        while (stateIterator.hasNext()) {
            if ((state = stateIterator.next()) == TestResult.TEST_RESULT_UNSPECIFIED) {
                break;
            } else {
                // Reset so a last element that is not UNSPECIFIED does not leave state set after
                // the loop.
                state = null;
            }
        }
        passed = state == null;
        host.onTestsFinished();

    }

    @Override
    public void setupTests() {
        PairStageTimeRecorder l = PairStageTimeRecorder.getInstance();
        l.getClass();
        ImmutableList keys = ImmutableList.of(4);
        l.setTestGroups(keys);

        l.addTest(new PairingTestSpec(15));
        l.addTest(new PairingTestSpec(16));
        l.addTest(new PairingTestSpec(18));
        l.addTest(new PairingTestSpec(17));

    }

    @Override
    public void runTest(FastPairTest test) {
        Bundle testBundle = new Bundle();
        DeviceModel testConfig = this.testConfig;
        // Unlike the binaural bundle, this one carries only the model id, the key and the LE and
        // CSIP flags: no tx power, trigger distance, device type, hearing-aid type or waive flag.
        testBundle.putString("extra_model_id", ObfuscatedBase.formatModelId(testConfig));
        testBundle.putByteArray("extra_anti_spoofing_key", ObfuscatedBase.decodeAccountKey(testConfig));
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_ENABLE_LE_SPEC_TEST", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_PROVIDER_LE_AUDIO_SUPPORTED", true);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_CSIP_SUPPORTED", isCsipSupported);

        Intent intent = new Intent()
                .putExtra("extra_module_id", test.getModuleId())
                .putExtra("extra_test_bundle", testBundle)
                .setClass(context, FeatureTestActivity.class);
        intent.getClass();

        // Request code 0 for every test, which onActivityResult accepts like any other code.
        DeviceTypeValues.sendIntent(host, intent, 0);
    }

    @Override
    public boolean isPassed() {
        return passed;
    }

    @Override
    public void onDetach() {
        // setCancelable(false) stops back and outside touches from closing the dialog, so one of
        // the two buttons must be pressed. Each button passes this presenter and its own constant
        // to DialogDismissListener.
        new AlertDialog.Builder(context)
                .setTitle(R.string.integration_no_earbuds_modules_title)
                .setMessage(R.string.integration_no_earbuds_modules_message)
                .setPositiveButton(R.string.ready,
                        new DialogDismissListener(this, 15))
                .setNegativeButton(R.string.cancel,
                        new DialogDismissListener(this, 16))
                .setCancelable(false)
                .create().show();
    }
}
