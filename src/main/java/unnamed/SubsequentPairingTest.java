/*
 * Declares the automatic subsequent-pairing test; its task is an AutoSubsequentPairingTask, with
 * defaults of 30 rounds and a duration of 10. createTask is final, so subclasses change only the
 * priority and config.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class SubsequentPairingTest implements FastPairTest {

    public SubsequentPairingTest() {
        super();
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public TestConfig2 getTestConfig() {
        TestConfigBuilder configBuilder = TestConfig2.builder();
        configBuilder.setTitle(R.string.auto_subsequent_pairing_title);
        configBuilder.setDescription(R.string.auto_subsequent_pairing_description);
        configBuilder.setScenarios(ImmutableList.of(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING));
        configBuilder.setAutomatic(true);
        configBuilder.setDefaultDuration(10);
        configBuilder.setDefaultCount(30);
        return configBuilder.build();
    }

    @Override
    public final ModuleTask createTask() {
        return new AutoSubsequentPairingTask();
    }

    /**
     * Parses the device model from the bundle, falling back with a warning to the default model
     * when the model is missing or cannot be parsed. Returns false when canWaivePairing accepts
     * the model; otherwise the result depends on isSdkAtLeast.
     */
    @Override
    public final boolean isSupported(Bundle bundle) {
        // A null bundle throws NullPointerException here, outside the try, so it is not turned
        // into the default-model fallback.
        bundle.getClass();
        DeviceModel deviceModel;
        try {
            ProtoMessage message =
                    FlagRegistry.parseFromBundle(bundle, DeviceModel.DEFAULT_INSTANCE, ExtensionRegistry.getInstance());
            // A null parse result throws inside the try, so the catch below replaces it with the
            // default model.
            message.getClass();
            deviceModel = (DeviceModel) message;
        } catch (NullPointerException e) {
            Log.w(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING.description,
                    "There isn't a device model info.", e);
            deviceModel = DeviceModel.DEFAULT_INSTANCE;
            deviceModel.getClass();
        } catch (ProtoParseException e) {
            Log.w(TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING.description,
                    "There isn't a device model info.", e);
            deviceModel = DeviceModel.DEFAULT_INSTANCE;
            deviceModel.getClass();
        }
        if (ObfuscatedBase.canWaivePairing(deviceModel)) {
            return false;
        }
        return ObfuscatedBase.isSdkAtLeast(this);
    }
}
