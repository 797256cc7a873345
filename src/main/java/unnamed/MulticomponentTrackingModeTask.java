/*
 * Registers the multicomponent tracking-mode test under id 61. It builds a MulticomponentTracking
 * from the context's validator, task helper and session helper, together with the handler, Android
 * context, executor and logger wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class MulticomponentTrackingModeTask extends SpotTaskBase {
  @Override public final int getTaskId() { return 61; }
  @Override public final TestConfig2 buildTaskInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setNameRes(R.string.multicomponent_tracking_mode_name);
    builder.setDescriptionRes(R.string.multicomponent_tracking_mode_name);
    builder.setMinAndroidVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_MULTICOMPONENT_TRACKING_MODE));
    return builder.build();
  }
  @Override protected final String getTaskName() { return "MulticomponentTrackingModeTask"; }
  @Override protected final Task createTask(TaskFactoryContext factoryContext) {
    ValidatorImpl fastPairTaskDependencies = factoryContext.createTaskDependencies();
    Dependencies createTaskHelper = factoryContext.createTaskHelper();
    DeviceId createSessionHelper = factoryContext.createSessionHelper();
    DeviceId deviceId = new DeviceId((byte[]) null, (char[]) null);
    ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
    CallbackWrapper logger = ((TestLoggerProvider) factoryContext.loggerProvider).get();
    Context context = (Context) factoryContext.deviceContext.context;
    Handler handler = factoryContext.handler;
    // The argument order follows this constructor: the handler comes before the session helper,
    // and the logger wrapper goes last as etkStore.
    return new MulticomponentTracking(fastPairTaskDependencies, createTaskHelper, handler, createSessionHelper, deviceId, context, executor, logger);
  }
}
