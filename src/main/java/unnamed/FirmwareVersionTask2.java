/*
 * Registers the firmware-version test under id 59 and builds a FirmwareVersionCheck from the
 * factory context. The context's launch arguments are passed so the run can read the data-only
 * extra.
 */
package unnamed;

import android.os.Bundle;

public final class FirmwareVersionTask2 extends SpotTaskBase {
  @Override public final int getTaskId() { return 59; }
  @Override public final TestConfig2 buildTaskInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setNameRes(R.string.firmware_version_name);
    builder.setDescriptionRes(R.string.firmware_version_name);
    builder.setMinAndroidVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_FIRMWARE_VERSION));
    return builder.build();
  }
  @Override protected final String getTaskName() { return "FirmwareVersionTask"; }
  @Override protected final Task createTask(TaskFactoryContext factoryContext) {
    ValidatorImpl fastPairTaskDependencies = factoryContext.createTaskDependencies();
    Dependencies createTaskHelper = factoryContext.createTaskHelper();
    DeviceId createSessionHelper = factoryContext.createSessionHelper();
    // This fresh DeviceId becomes the check's second DeviceId, distinct from the session helper.
    DeviceId deviceId = new DeviceId((byte[]) null, (char[]) null);
    ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
    // The Bundle is stored as given, so its extras are read only when run executes.
    Bundle bundle = factoryContext.arguments;
    return new FirmwareVersionCheck(fastPairTaskDependencies, createTaskHelper, createSessionHelper, deviceId, bundle, executor);
  }
}
