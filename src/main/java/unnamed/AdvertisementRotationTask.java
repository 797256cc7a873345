/*
 * Registers the advertisement rotation test with task id 51 and builds its operation from the
 * factory context's validator, helpers, handler, Android context and executor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AdvertisementRotationTask extends SpotTaskBase {
  @Override
  public final int getTaskId() {
    return 51;
  }

  @Override
  protected final String getTaskName() {
    return "AdvertisementRotationTask";
  }

  @Override
  public final TestConfig2 getDescription() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_advertisement_rotation);
    builder.setDescription(R.string.spot_advertisement_rotation);
    // Needs SDK 26 or newer and uses category 2.
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setTestTypes(ImmutableList.p(TestScenario.TEST_SPOT_ADVERTISEMENT_ROTATION));
    return builder.build();
  }

  @Override
  protected final Task createOperation(TaskFactoryContext context) {
    ValidatorImpl createTaskDependencies = context.createTaskDependencies();
    Dependencies createTaskHelper = context.createTaskHelper();
    DeviceId createSessionHelper = context.createSessionHelper();
    // The extra session helper is created here with null arguments, not taken from the context.
    DeviceId extraSessionHelper = new DeviceId((byte[]) null, (char[]) null);
    ScheduledExecutor scheduledExecutorService = (ScheduledExecutor) context.executorProvider.get();
    Handler handler = context.handler;
    Context context2 = (Context) context.deviceContext.context;
    // The two session helpers precede the handler here, so the argument order differs from the
    // non-owner operations.
    return new AdvertisementRotationOperation(createTaskDependencies, createTaskHelper, createSessionHelper, extraSessionHelper, handler, context2, scheduledExecutorService);
  }
}
