package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RingAndStopByGattTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		// This value of 44 is this factory's own timeout.
		return 44;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_ring_and_stop_by_gatt);
		builder.setSummaryRes(R.string.spot_ring_and_stop_by_gatt);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_RING_AND_STOP_BY_GATT));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "RingAndStopByGattTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		// The second DeviceId uses null arguments, as in the other factories.
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		Context context = (Context) factoryContext.deviceContext.delegate;
		Handler handler = factoryContext.handler;
		return new RingAndStopByGattTask(validator, dependencies, handler, deviceId, deviceId2, context, executor);
	}
}
