/*
 * Describes a SpotTaskBase test with code 55, minimum SDK 26, category 2 and one scenario, and
 * builds its Task as a DelayedProvisioningWaitTask.
 */
package unnamed;

/** Validates Tag Delayed Provisioning. */
public final class TagDelayedProvisioningTask extends SpotTaskBase {

  public TagDelayedProvisioningTask() {
    super();
  }

  @Override
  public int getCode() {
    return 55;
  }

  @Override
  public TestConfig2 buildInfo() {
    TestConfigBuilder c = TestConfig2.builder();
    c.setTitle(R.string.spot_tag_delayed_provisioning);
    c.setDescription(R.string.spot_tag_delayed_provisioning);
    c.setMinSdkVersion(26);
    c.setCategory(2);

    c.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_TAG_PROVISION_WITH_DELAY));

    return c.build();
  }

  @Override
  protected String getName() {
    return "TagDelayedProvisioningTask";
  }

  @Override
  protected Task createTask(TaskFactoryContext context) {
    // Same wiring as TagAutoResetTask: dependencies, helper, session helper, the logger wrapped by
    // TestLoggerProvider.a, and the executor; a mismatched provider type fails the cast with
    // ClassCastException.
    return new DelayedProvisioningWaitTask(
        context.createTaskDependencies(),
        context.createTaskHelper(),
        context.createSessionHelper(),
        ((TestLoggerProvider) context.dependencyProvider).a(),
        (ScheduledExecutor) context.executorProvider.a());
  }
}
