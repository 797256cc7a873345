/*
 * Runs the SPOT category of validator tests for one device model. setupTests registers the SPOT
 * task set with PairStageTimeRecorder when the local config enables it. createTestItems lists the
 * SPOT tests as enabled entries, and runTest launches FeatureTestActivity through the host for one
 * test. Each activity result only asks the host to refresh. isPassed checks the results in
 * ResultLogger for the tests the recorder returns.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.List;

/** Handles the SPOT tests. */
final class SpotTestHandler extends TestPresenter {

    private final DeviceModel deviceInfo;

    public SpotTestHandler(final TestHost host, final DeviceModel deviceInfo) {
        super(host);
        this.deviceInfo = deviceInfo;
    }

    /** Creates all testing items for SPOT and return them. */
    @Override
    public ImmutableList createTestItems() {
        ImmutableListBuilder builder = new ImmutableListBuilder();
        List spotTests = FlagRegistry.getSpotTests();
        // Order follows FlagRegistry.getSpotTests, and every entry is enabled, so the fragment's
        // adapter leaves each test's action button clickable.
        for (final Object spotTest : spotTests) {
            builder.add(new TestResultEntry((FastPairTest) spotTest, true));
        }
        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code, result code and returned data are all ignored; the host rebuilds its item
        // list from the logged results instead.
        host.onTestsFinished();
    }

    @Override
    public void setupTests() {
        if (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_SPOT_TESTS)) {
            final PairStageTimeRecorder stageRecorder = PairStageTimeRecorder.getInstance();

            // 2 is the same number TestDeviceFragment maps to this handler in its category switch.
            stageRecorder.selectCategories(ImmutableList.p(2));

            stageRecorder.addTask(new ProvisioningTask());
            stageRecorder.addTask(new UnprovisioningTask());
            stageRecorder.addTask(new NonOwnerProvisioningTask());
            stageRecorder.addTask(new RotateEikSpotTask());
            stageRecorder.addTask(new RingTillTimeoutTaskFactory());
            stageRecorder.addTask(new RingAndStopByGattTaskFactory());
            stageRecorder.addTask(new RingAndStopByButtonTaskFactory());
            stageRecorder.addTask(new ReadRingingStateTaskFactory());
            stageRecorder.addTask(new ScanConnectTimingSpotTask());
            stageRecorder.addTask(new ConfigOpsAuthTask());
            stageRecorder.addTask(new RingingOpsAuthTaskFactory());
            stageRecorder.addTask(new RingingOpsAuthInUtpModeTaskFactory());
            stageRecorder.addTask(new AdvertisementRotationTask());
            stageRecorder.addTask(new UnwantedTrackingProtectionTask());
            stageRecorder.addTask(new TagAutoResetTask());
            stageRecorder.addTask(new TagDelayedProvisioningTask());
            stageRecorder.addTask(new AuthRetryTask());
            stageRecorder.addTask(new AccessoryNonOwnerInformationTask());
            stageRecorder.addTask(new AccessoryNonOwnerRingingTask());
            stageRecorder.addTask(new FirmwareVersionTask2());

            // More than one trackable component adds three multicomponent tasks: a value of 2
            // registers 23 tasks in total, while 1 or 0 leaves the 20 above.
            if (LocalConfigs.getLong2(LongConfigKey.SPOT_TEST_TRACKABLE_COMPONENTS) > 1L /* is multicomponent */) {
                stageRecorder.addTask(new ReadComponentsStateTaskFactory());
                stageRecorder.addTask(new MulticomponentTrackingModeTask());
                stageRecorder.addTask(new RoleSwitchSpotTask());
            }
        }
    }

    @Override
    public void runTest(final FastPairTest item) {
        final int enumId = item.getModuleId();

        Bundle testBundle = new Bundle();
        testBundle.putString("extra_model_id", ObfuscatedBase.formatModelId(this.deviceInfo));
        testBundle.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER",
                deviceInfo.deviceType);
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_DATA_ONLY_CONNECTION",
                deviceInfo.dataOnlyConnection);
        testBundle.putByteArray("extra_anti_spoofing_key", ObfuscatedBase.decodeAccountKey(this.deviceInfo));
        BleSpecConfig spec = deviceInfo.bleSpecConfigs;
        // A model without BLE spec configs falls back to the default instance, so
        // needBleDeviceSpec below is always readable.
        if (spec == null) {
            spec = BleSpecConfig.DEFAULT_INSTANCE;
        }
        testBundle.putBoolean("com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED",
                spec.needBleDeviceSpec);

        Intent testIntent = new Intent()
                .putExtra("extra_module_id", enumId)
                .putExtra("extra_test_bundle", testBundle)
                .setClass(context, FeatureTestActivity.class);

        // Request code 0 is used for every SPOT test; the fragment forwards each result to
        // onActivityResult above whichever test ran.
        host.startTestActivity(testIntent, 0);
    }

    /**
     * Return the overall test result for SpotTestHandler. Only return true when all listed test
     * cases are passed.
     */
    @Override
    public boolean isPassed() {
        // Only tests the recorder returns are checked, so a test absent from that list cannot fail
        // the category.
        final List completedTestIds =
                PairStageTimeRecorder.getInstance().getTests(ImmutableList.p(2), ImmutableList.p(0));
        final ResultLogger resultLogger = ResultLogger.getInstance();
        for (final Object testId : completedTestIds) {
            final FastPairTest enumName = (FastPairTest) testId;
            // The first result other than SUCCESS fails the category; an empty list falls through
            // to true.
            if (resultLogger.getResult(enumName) != TestResult.SUCCESS) {
                return false;
            }
        }
        return true;
    }
}
