/*
 * Registers the ring-till-timeout test, giving its timeout value, metadata and scenario, and
 * builds a RingTillTimeoutTask from the factory context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RingTillTimeoutTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		return 43;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		// Title and summary share one string resource, and the scenario list holds just the
		// ring-till-timeout scenario.
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_ring_till_timeout);
		builder.setSummaryRes(R.string.spot_ring_till_timeout);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_RING_TILL_TIMEOUT));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "RingTillTimeoutTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		// A blank DeviceId built from null arrays fills the second id slot. The handler goes
		// before both ids, as this task's constructor expects.
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		Context context = (Context) factoryContext.deviceContext.delegate;
		Handler handler = factoryContext.handler;
		return new RingTillTimeoutTask(validator, dependencies, handler, deviceId, deviceId2, context, executor);
	}
}
