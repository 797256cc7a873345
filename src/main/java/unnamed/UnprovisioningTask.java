/*
 * Describes a SpotTaskBase test with code 41, minimum SDK 26, category 2 and one scenario, whose
 * Task is an UnprovisioningTaskImpl.
 */
package unnamed;

/** Unprovisions the accessory. */
public final class UnprovisioningTask extends SpotTaskBase {

  @Override
  public int getCode() {
    return 41;
  }

  @Override
  public TestConfig2 buildInfo() {
    TestConfigBuilder c = TestConfig2.builder();
    c.setTitle(R.string.spot_unprovisioning);
    c.setDescription(R.string.spot_unprovisioning);
    c.setMinSdkVersion(26);
    c.setCategory(2);

    c.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_FP_ES_UNPROVISIONING));

    return c.build();
  }

  @Override
  protected String getName() {
    return "UnprovisioningTask";
  }

  @Override
  protected Task createTask(TaskFactoryContext context) {
    // No logger is passed. The new DeviceId fills the helper slot, and the typed null casts select
    // the byte[]/char[] constructor overload.
    return new UnprovisioningTaskImpl(
        context.createTaskDependencies(),
        context.createTaskHelper(),
        context.createSessionHelper(),
        new DeviceId((byte[]) null, (char[]) null),
        (ScheduledExecutor) context.executorProvider.a());
  }
}
