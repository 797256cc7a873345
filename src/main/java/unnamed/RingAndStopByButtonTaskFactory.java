/*
 * Registers the ring-and-stop-by-button test, giving its timeout value, metadata and scenario, and
 * builds a RingAndStopByButtonTask from the factory context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RingAndStopByButtonTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		return 45;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		// Title and summary use the same string resource, and the scenario list holds only this
		// test's scenario.
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_ring_and_stop_by_button);
		builder.setSummaryRes(R.string.spot_ring_and_stop_by_button);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_RING_AND_STOP_BY_BUTTON));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "RingAndStopByButtonTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		// The second DeviceId is a blank one built from null arrays. The handler is passed before
		// the ids, matching this task's constructor order.
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		Context context = (Context) factoryContext.deviceContext.delegate;
		Handler handler = factoryContext.handler;
		return new RingAndStopByButtonTask(validator, dependencies, handler, deviceId, deviceId2, context, executor);
	}
}
