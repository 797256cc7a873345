/*
 * Registers the authentication retry test with task id 56 and builds an AuthRetryOperation from
 * the factory context, including a logger for progress messages.
 */
package unnamed;

import android.content.Context;

public final class AuthRetryTask extends SpotTaskBase {
  @Override
  public final int getTaskId() {
    return 56;
  }

  @Override
  protected final String getTaskName() {
    return "AuthRetryTask";
  }

  @Override
  public final TestConfig2 getDescription() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_auth_retry);
    builder.setDescription(R.string.spot_auth_retry);
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setTestTypes(ImmutableList.p(TestScenario.TEST_SPOT_AUTH_RETRY));
    return builder.build();
  }

  @Override
  protected final Task createOperation(TaskFactoryContext context) {
    ValidatorImpl createTaskDependencies = context.createTaskDependencies();
    Dependencies createTaskHelper = context.createTaskHelper();
    DeviceId createSessionHelper = context.createSessionHelper();
    // The extra session helper is made here with null arguments, not supplied by the context.
    DeviceId extraSessionHelper = new DeviceId((byte[]) null, (char[]) null);
    // The cast to TestLoggerProvider throws ClassCastException for any other logger provider type.
    CallbackWrapper provideLogger = ((TestLoggerProvider) context.loggerProvider).provideLogger();
    ScheduledExecutor scheduledExecutorService = (ScheduledExecutor) context.executorProvider.get();
    Context context2 = (Context) context.deviceContext.context;
    // The handler and logger follow the two session helpers, matching this constructor's order.
    return new AuthRetryOperation(createTaskDependencies, createTaskHelper, createSessionHelper, extraSessionHelper, context.handler, provideLogger, context2, scheduledExecutorService);
  }
}
