/*
 * Registers the EIK rotation test with id 42 and builds an EikRotationValidator from the factory
 * context. Beside the usual arguments, it passes a CallbackWrapper that the validator uses to
 * report each rotation phase.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Test to validate EIK rotation.
 */
public final class RotateEikSpotTask extends SpotTaskBase {

  @Override
  public final TestConfig2 getInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_rotate_eik);
    builder.setDescription(R.string.spot_rotate_eik);
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_EIK_ROTATION));
    return builder.build();
  }

  @Override
  public final int getId() {
    return 42;
  }

  @Override
  protected final String getTaskName() {
    return "RotateEikTask";
  }

  @Override
  protected final Task createTaskInstance(TaskFactoryContext context) {
    Object marker = EikRotationValidator.MARKER_CD;
    // loggerProvider must be a TestLoggerProvider, or this cast throws ClassCastException.
    return new EikRotationValidator(
        context.operations(),
        context.dependencies(),
        context.deviceId(),
        new DeviceId((byte[]) null, (char[]) null),
        context.handler,
        (Context) context.contextHolder.value,
        (ScheduledExecutor) context.executorProvider.get(),
        ((TestLoggerProvider) context.loggerProvider).get());
  }
}
