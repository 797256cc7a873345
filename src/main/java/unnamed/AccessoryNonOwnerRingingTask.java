/*
 * Registers the accessory non-owner ringing test with task id 58 and builds its operation, which,
 * unlike the information operation, also receives a logger for progress messages.
 */
package unnamed;

import android.content.Context;

public final class AccessoryNonOwnerRingingTask extends SpotTaskBase {
  @Override
  public final int getTaskId() {
    return 58;
  }

  @Override
  protected final String getTaskName() {
    return "AccessoryNonOwnerRingingTask";
  }

  @Override
  public final TestConfig2 getDescription() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_accessory_non_owner_ringing);
    builder.setDescription(R.string.spot_accessory_non_owner_ringing);
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setTestTypes(ImmutableList.p(TestScenario.TEST_SPOT_ACCESSORY_NON_OWNER_RINGING));
    return builder.build();
  }

  @Override
  protected final Task createOperation(TaskFactoryContext context) {
    ValidatorImpl createTaskDependencies = context.createTaskDependencies();
    Dependencies createTaskHelper = context.createTaskHelper();
    DeviceId createSessionHelper = context.createSessionHelper();
    // A new session helper with null arguments serves as the extra one.
    DeviceId extraSessionHelper = new DeviceId((byte[]) null, (char[]) null);
    // The logger provider is cast to TestLoggerProvider, so any other provider type throws
    // ClassCastException here.
    CallbackWrapper provideLogger = ((TestLoggerProvider) context.loggerProvider).provideLogger();
    ScheduledExecutor scheduledExecutorService = (ScheduledExecutor) context.executorProvider.get();
    Context context2 = (Context) context.deviceContext.context;
    // The handler comes before the session helpers here, unlike in the advertisement rotation and
    // auth retry constructors.
    return new AccessoryNonOwnerRingingOperation(createTaskDependencies, createTaskHelper, context.handler, createSessionHelper, extraSessionHelper, provideLogger, context2, scheduledExecutorService);
  }
}
