/*
 * Describes the battery level update test with type id 12: its UI config, the task to run, and
 * whether it applies to the device model in the bundle. createTask and shouldRun are final, so
 * every subclass runs BatteryLevelUpdateVerificationTask under the same rule and changes only the
 * id and config.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class BatteryLevelUpdateDescriptor implements FastPairTest {
  @Override
  public int getTestTypeId() {
    return 12;
  }

  @Override
  public TestConfig2 createTestItem() {
    TestConfigBuilder testConfigBuilder = TestConfig2.builder();
    testConfigBuilder.setName(R.string.test_battery_level_update_verification_ui_name);
    testConfigBuilder.setDescription(R.string.test_battery_level_update_verification_description);
    testConfigBuilder.setScenarios(
        ImmutableList.p(TestScenario.TEST_BATTERY_LEVEL_UPDATE_VERIFICATION));
    return testConfigBuilder.build();
  }

  @Override
  public final ModuleTask createTask() {
    return new BatteryLevelUpdateVerificationTask();
  }

  @Override
  public final boolean shouldRun(Bundle bundle) {
    DeviceModel deviceModel;
    try {
      // A missing bundle or an unparsable model falls back to DEFAULT_INSTANCE, so the checks
      // below still run.
      deviceModel = (DeviceModel) FlagRegistry.parse(bundle, DeviceModel.DEFAULT_INSTANCE, ExtensionRegistry.getInstance());
    } catch (NullPointerException | ProtoParseException e) {
      Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", e);
      deviceModel = DeviceModel.DEFAULT_INSTANCE;
    }
    if (ObfuscatedBase.isSpecialDevice(deviceModel)) {
      return false;
    }
    return ObfuscatedBase.isSdkAtLeast(this);
  }
}
