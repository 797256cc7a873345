/*
 * Describes a SpotTaskBase test with code 54, minimum SDK 26, category 2 and one scenario, and
 * builds its Task as an AutoResetWaitTask wired from the factory context.
 */
package unnamed;

/** Validates Tag AutoReset. */
public final class TagAutoResetTask extends SpotTaskBase {

  @Override
  public int getCode() {
    return 54;
  }

  @Override
  public TestConfig2 buildInfo() {
    TestConfigBuilder c = TestConfig2.builder();
    c.setTitle(R.string.spot_tag_auto_reset);
    c.setDescription(R.string.spot_tag_auto_reset);
    c.setMinSdkVersion(26);
    c.setCategory(2);

    c.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_TAG_AUTORESET));

    return c.build();
  }
        
  @Override
  protected Task createTask(TaskFactoryContext context) {
    // Argument order must follow AutoResetWaitTask's constructor; the logger comes from
    // TestLoggerProvider.a, and either cast throws ClassCastException if the context holds another
    // type.
    return new AutoResetWaitTask(
        context.createTaskDependencies(),
        context.createTaskHelper(),
        context.createSessionHelper(),
        ((TestLoggerProvider) context.dependencyProvider).a(),
        (ScheduledExecutor) context.executorProvider.a());
  }

  @Override
  protected String getName() {
    return "TagAutoResetTask";
  }
}
