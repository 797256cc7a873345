/*
 * Registers the scan and connect timing test with id 47, minimum SDK 26 and category 2, and builds
 * a ScanConnectTimingValidator. That validator takes no handler or context. Only operations,
 * dependencies, deviceId, a DeviceId from two nulls and the scheduled executor come from the
 * factory context.
 */
package unnamed;

/**
 * Test to validate scan and connect timing.
 */
public final class ScanConnectTimingSpotTask extends SpotTaskBase {

  @Override
  public final TestConfig2 getInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_scan_connect_timing);
    builder.setDescription(R.string.spot_scan_connect_timing);
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_SCAN_CONNECT_TIMING));
    return builder.build();
  }

  @Override
  public final int getId() {
    return 47;
  }

  @Override
  protected final String getTaskName() {
    return "ScanConnectTimingTask";
  }

  @Override
  protected final Task createTaskInstance(TaskFactoryContext context) {
    return new ScanConnectTimingValidator(
        context.operations(),
        context.dependencies(),
        context.deviceId(),
        new DeviceId((byte[]) null, (char[]) null),
        (ScheduledExecutor) context.executorProvider.get());
  }
}
