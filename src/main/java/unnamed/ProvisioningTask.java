/*
 * Registers the provisioning test under id 40. It builds a Provisioning task from the factory
 * context, with a fresh DeviceId as its deviceStore and the context's executor.
 */
package unnamed;

public final class ProvisioningTask extends SpotTaskBase {
  @Override public final int getTaskId() { return 40; }
  @Override public final TestConfig2 buildTaskInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    // As in the other spot test registrations, the name resource also serves as the description.
    builder.setNameRes(R.string.provisioning_test_name);
    builder.setDescriptionRes(R.string.provisioning_test_name);
    builder.setMinAndroidVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_FP_ES_PROVISIONING));
    return builder.build();
  }
  @Override protected final String getTaskName() { return "ProvisioningTask"; }
  @Override protected final Task createTask(TaskFactoryContext factoryContext) {
    ValidatorImpl fastPairTaskDependencies = factoryContext.createTaskDependencies();
    Dependencies createTaskHelper = factoryContext.createTaskHelper();
    DeviceId createSessionHelper = factoryContext.createSessionHelper();
    DeviceId deviceId = new DeviceId((byte[]) null, (char[]) null);
    ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
    return new Provisioning(fastPairTaskDependencies, createTaskHelper, createSessionHelper, deviceId, executor);
  }
}
