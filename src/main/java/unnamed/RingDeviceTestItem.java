/*
 * Registers the ring test under id 81. It builds its title, description and scenario config,
 * creates a RingDeviceTask, and decides support from the device model parsed out of the bundle.
 * Subclasses change only the id and config and keep this task and this support check.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Item for the {@link TestScenario#TEST_RINGING_A_DEVICE} testing. */
public class RingDeviceTestItem implements FastPairTest {

  @Override
  public int getId() {
    return 81;
  }

  @Override
  public TestConfig2 buildConfig() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitleRes(R.string.ring_title);
    builder.setDescriptionRes(R.string.ring_description);
    builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_RINGING_A_DEVICE));
    return builder.build();
  }

  @Override
  public final ModuleTask createTask() {
    return new RingDeviceTask();
  }

  @Override
  public final boolean isSupported(Bundle bundle) {
    // Null check on the bundle.
    bundle.getClass();
    DeviceModel deviceModel;
    try {
      ProtoMessage parsed = FlagRegistry.parse(
              bundle, DeviceModel.DEFAULT, ExtensionRegistry.getDefault()
      );
      parsed.getClass();
      deviceModel = (DeviceModel) parsed;
    } catch (ProtoParseException parseError) {
      Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", parseError);
      deviceModel = DeviceModel.DEFAULT;
    } catch (NullPointerException e) {
      Log.w("TEST_RINGING_A_DEVICE", "There isn't a device model info.", e);
      deviceModel = DeviceModel.DEFAULT;
    }

    ConvertedList deviceFeatures = new ConvertedList(
            deviceModel.features, DeviceModel.defaultFeatures
    );
    // Supported only when the features do not include NOT_SUPPORTED_RING and isSdkAtLeast also
    // returns true.
    if (!deviceFeatures.contains(FeatureType.NOT_SUPPORTED_RING)) {
      return ObfuscatedBase.isSdkAtLeast(this);
    }

    return false;
  }
}
