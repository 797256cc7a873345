/*
 * Registers the authentication config-ops test by supplying its id, display info and name. It
 * builds an AuthValidationTask from a TaskFactoryContext, which gives a new validator, task helper
 * and session helper on each createTask call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ConfigOpsAuthTask extends SpotTaskBase {
  @Override public final int getTaskId() { return 48; }
  @Override public final TestConfig2 buildTaskInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setNameRes(R.string.config_ops_auth_name);
    // The name string resource also serves as the description.
    builder.setDescriptionRes(R.string.config_ops_auth_name);
    builder.setMinAndroidVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_CONFIG_OPS_AUTH));
    return builder.build();
  }
  @Override protected final String getTaskName() { return "ConfigOpsAuthTask"; }

  @Override protected final Task createTask(TaskFactoryContext factoryContext) {
    Object obj = AuthValidationTask.AB_KEY;
    ValidatorImpl fastPairTaskDependencies = factoryContext.createTaskDependencies();
    Dependencies createTaskHelper = factoryContext.createTaskHelper();
    DeviceId createSessionHelper = factoryContext.createSessionHelper();
    // A fresh DeviceId built from nulls becomes the task's retryFlow, separate from the session
    // helper.
    DeviceId deviceId = new DeviceId((byte[]) null, (char[]) null);
    // The logger provider is cast to TestLoggerProvider, the type TaskFactoryContext assigns to
    // it. Its CallbackWrapper becomes the task's deviceStatus.
    CallbackWrapper logger = ((TestLoggerProvider) factoryContext.loggerProvider).get();
    ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
    Context context = (Context) factoryContext.deviceContext.context;
    Handler handler = factoryContext.handler;
    return new AuthValidationTask(fastPairTaskDependencies, createTaskHelper, createSessionHelper, deviceId, handler, logger, context, executor);
  }
}
