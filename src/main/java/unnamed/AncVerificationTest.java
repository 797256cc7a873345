/*
 * Declares the ANC verification test with id 9, its title, its scenario and a minimum SDK of 26,
 * and creates a new AncVerificationTask to run it. isAvailable gates the test on the device
 * model's feature list and an SDK check.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class AncVerificationTest implements FastPairTest {
    @Override
    public int getId() {
        return 9;
    }

    @Override
    public TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.hearable_anc_verification_title);
        builder.setDescription(R.string.hearable_anc_verification_description);
        builder.setScenarios(ImmutableList.of(TestScenario.TEST_ACTIVE_NOISE_CONTROL_VERIFICATION));
        builder.setMinSdkVersion(26);
        return builder.build();
    }

    @Override
    public final ModuleTask createTask() {
        return new AncVerificationTask();
    }

    @Override
    public final boolean isAvailable(Bundle bundle) {
        DeviceModel deviceModel;
        // Throws a NullPointerException straight away if bundle is null, outside the try below.
        bundle.getClass();
        try {
            deviceModel = (DeviceModel) FlagRegistry.parseFromBundle(bundle, DeviceModel.DEFAULT_INSTANCE, ExtensionRegistry.getInstance());
        } catch (ProtoParseException e) {
            Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", e);
            deviceModel = null;
        } catch (NullPointerException e2) {
            Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", e2);
            deviceModel = null;
        }
        // A model that cannot be read counts as supporting ANC, so only a parsed model that lacks
        // the feature hides the test. The SDK check applies either way.
        return (deviceModel == null || new ConvertedList(deviceModel.features, DeviceModel.FEATURE_CONVERTER).contains(FeatureType.ACTIVE_NOISE_CANCELLING)) && ObfuscatedBase.isSdkAtLeast(this);
    }
}
