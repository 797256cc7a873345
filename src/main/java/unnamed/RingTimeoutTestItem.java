/*
 * Registers the ring-with-timeout test under id 82 and creates a RingWithTimeoutTask. Support is
 * decided from the device model in the bundle, exactly as for the plain ring item. Subclasses
 * change only the id, the title and the scenario.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Item for the {@link TestScenario#TEST_RINGING_A_DEVICE_WITH_TIMEOUT} testing. */
public class RingTimeoutTestItem implements FastPairTest {

  @Override
  public int getId() {
    return 82;
  }

  @Override
  public TestConfig2 buildConfig() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitleRes(R.string.ring_timeout_title);
    builder.setDescriptionRes(R.string.ring_stop_timeout_desc);
    builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_RINGING_A_DEVICE_WITH_TIMEOUT));
    return builder.build();
  }

  @Override
  public final ModuleTask createTask() {
    return new RingWithTimeoutTask();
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
