/*
 * Registers the non-owner account-key provisioning test under id 53. It builds a
 * NonOwnerProvisioning from the context's validator, task helper and session helper, a fresh
 * DeviceId and the scheduled executor.
 */
package unnamed;

public final class NonOwnerProvisioningTask extends SpotTaskBase {
  @Override public final int getTaskId() { return 53; }
  @Override public final TestConfig2 buildTaskInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setNameRes(R.string.non_owner_provisioning_test_name);
    builder.setDescriptionRes(R.string.non_owner_provisioning_test_name);
    builder.setMinAndroidVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_FP_ES_PROVISIONING_NON_OWNER_ACCOUNT_KEY));
    return builder.build();
  }
  @Override protected final String getTaskName() { return "NonOwnerProvisioningTask"; }
  @Override protected final Task createTask(TaskFactoryContext factoryContext) {
    ValidatorImpl fastPairTaskDependencies = factoryContext.createTaskDependencies();
    Dependencies createTaskHelper = factoryContext.createTaskHelper();
    DeviceId createSessionHelper = factoryContext.createSessionHelper();
    // This fresh DeviceId becomes deviceId2. The session helper is the one that the run's commit
    // step goes through.
    DeviceId deviceId = new DeviceId((byte[]) null, (char[]) null);
    ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
    return new NonOwnerProvisioning(fastPairTaskDependencies, createTaskHelper, createSessionHelper, deviceId, executor);
  }
}
