/*
 * Describes a SpotTaskBase test with code 52, minimum SDK 26, category 2 and one scenario, whose
 * Task is an UnwantedTrackingProtectionTaskImpl that also needs a Handler and an Android Context.
 */
package unnamed;

import android.content.Context;

/** Checks the unwanted tracking prevention mode. */
public final class UnwantedTrackingProtectionTask extends SpotTaskBase {

  @Override
  public int getCode() {
    return 52;
  }

  @Override
  public TestConfig2 buildInfo() {
    TestConfigBuilder c = TestConfig2.builder();
    c.setTitle(R.string.spot_unwanted_tracking_protection);
    c.setDescription(R.string.spot_unwanted_tracking_protection);
    c.setMinSdkVersion(26);
    c.setCategory(2);

    c.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_UNWANTED_TRACKING_PREVENTION_MODE));

    return c.build();
  }

  @Override
  protected String getName() {
    return "UnwantedTrackingProtectionTask";
  }

  @Override
  protected Task createTask(TaskFactoryContext context) {
    // Unlike UnprovisioningTask, the session helper fills the helper slot and the new DeviceId the
    // uiHelper slot, matching this Impl's parameter order. The Context cast throws
    // ClassCastException if instance is another type.
    return new UnwantedTrackingProtectionTaskImpl(
                context.createTaskDependencies(),
                context.createTaskHelper(),
                context.createSessionHelper(),
                new DeviceId((byte[]) null, (char[]) null),
                context.handler,
                (Context) context.deviceContext.instance,
                (ScheduledExecutor) context.executorProvider.a());
  }
}
