/*
 * Base firmware version test that pairs the general firmware version scenario with
 * FirmwareVersionTask. Subclasses replace only the id and test info, because createTask and
 * isSupported are final. Every variant therefore runs the same task and uses the same SDK-level
 * support check.
 */
package unnamed;

import android.os.Bundle;

public class FirmwareVersionTestFactory implements FastPairTest {
    @Override
    public int getId() {
        return 6;
    }

    @Override
    public TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.firmware_version_title);
        builder.setDescription(R.string.firmware_version_description);
        builder.setScenarios(ImmutableList.of(TestScenario.TEST_FIRMWARE_VERSION));
        return builder.build();
    }

    @Override
    public final ModuleTask createTask() {
        return new FirmwareVersionTask();
    }

    @Override
    public final boolean isSupported(Bundle bundle) {
        return ObfuscatedBase.isSdkAtLeast(this);
    }
}
