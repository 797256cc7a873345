/*
 * Registers the accessory non-owner information test with a fixed id and name, a description for
 * the test list, and a factory that builds its operation from the task factory context.
 */
package unnamed;

import android.content.Context;

public final class AccessoryNonOwnerInformationTask extends SpotTaskBase {
  @Override
  public final int getTaskId() {
    return 57;
  }

  @Override
  protected final String getTaskName() {
    return "AccessoryNonOwnerInformationTask";
  }

  @Override
  public final TestConfig2 getDescription() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_accessory_non_owner_information);
    builder.setDescription(R.string.spot_accessory_non_owner_information);
    // Like the other spot tasks here, it needs SDK 26 or newer and uses category 2.
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setTestTypes(ImmutableList.p(TestScenario.TEST_SPOT_ACCESSORY_NON_OWNER_INFO));
    return builder.build();
  }

  @Override
  protected final Task createOperation(TaskFactoryContext context) {
    ValidatorImpl createTaskDependencies = context.createTaskDependencies();
    Dependencies createTaskHelper = context.createTaskHelper();
    DeviceId createSessionHelper = context.createSessionHelper();
    // The extra session helper is built fresh with both arguments null instead of coming from the
    // context.
    DeviceId extraSessionHelper = new DeviceId((byte[]) null, (char[]) null);
    // The executor is fetched once here and shared by every step of the operation.
    ScheduledExecutor scheduledExecutorService = (ScheduledExecutor) context.executorProvider.get();
    Context context2 = (Context) context.deviceContext.context;
    return new AccessoryNonOwnerInformationOperation(createTaskDependencies, createTaskHelper, context.handler, createSessionHelper, extraSessionHelper, context2, scheduledExecutorService);
  }
}
