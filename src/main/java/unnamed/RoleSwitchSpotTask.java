/*
 * Describes the role-switch test and builds its RoleSwitchValidation from the factory context.
 * getInfo uses one string resource for both title and description, with minimum SDK 26, category 2
 * and one scenario.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Test that validates role switching.
 */
public final class RoleSwitchSpotTask extends SpotTaskBase {

  @Override
  public final TestConfig2 getInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.spot_role_switch);
    builder.setDescription(R.string.spot_role_switch);
    builder.setMinSdkVersion(26);
    builder.setCategory(2);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SPOT_ROLE_SWITCH));
    return builder.build();
  }

  @Override
  public final int getId() {
    return 62;
  }

  @Override
  protected final String getTaskName() {
    return "RoleSwitchTask";
  }

  @Override
  protected final Task createTaskInstance(TaskFactoryContext context) {
    // The handler comes before deviceId here, matching this constructor's parameter order. The
    // secondary DeviceId is built from two nulls.
    return new RoleSwitchValidation(
        context.operations(),
        context.dependencies(),
        context.handler,
        context.deviceId(),
        new DeviceId((byte[]) null, (char[]) null),
        (Context) context.contextHolder.value,
        (ScheduledExecutor) context.executorProvider.get());
  }
}
