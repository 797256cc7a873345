/*
 * Decides whether the active noise control disable test applies to the device under test, and
 * supplies its identity, display settings and the task that runs it. isSupported reads a device
 * model out of the bundle and rejects a model that lacks the active noise cancelling feature. When
 * no model can be read, the decision rests on the SDK check alone.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class ActiveNoiseControlDisableTest implements FastPairTest {
    @Override
    public int getId() {
        return 19;
    }

    @Override
    public TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.anc_disable_test_title);
        builder.setDescription(R.string.anc_disable_test_description);
        builder.setScenarios(ImmutableList.of(TestScenario.TEST_ACTIVE_NOISE_CONTROL_DISABLE));
        // The built test info declares API level 26 as the lowest platform the test may run on.
        builder.setMinSdkVersion(26);
        return builder.build();
    }

    @Override
    public final ModuleTask createTask() {
        return new HearableAncDisableTask();
    }

    @Override
    public final boolean isSupported(Bundle bundle) {
        DeviceModel deviceModel;
        // Calling getClass makes a null bundle fail here with a NullPointerException, before any
        // parsing starts.
        bundle.getClass();
        deviceModel = null;
        try {
            // A failed parse or a null inside the bundle is only logged and leaves deviceModel
            // null, so a missing model never makes the test unsupported by itself.
            deviceModel = (DeviceModel) FlagRegistry.parseFromBundle(bundle, DeviceModel.DEFAULT_INSTANCE, ExtensionRegistry.getInstance());
        } catch (ProtoParseException e) {
            Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", e);
        } catch (NullPointerException e) {
            Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", e);
        }
        // A model that was parsed but lists no ACTIVE_NOISE_CANCELLING feature rules the test out
        // at once, whatever the SDK level.
        if (deviceModel != null && !new ConvertedList(deviceModel.features, DeviceModel.featuresConverter).contains(FeatureType.ACTIVE_NOISE_CANCELLING)) {
            return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
    }
}
