/*
 * Registers the read-ringing-state test. It builds a ReadRingingStateTask from the factory
 * context's validator, dependencies, device id, executor, handler and device context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReadRingingStateTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		return 46;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		// Title and summary share one string resource, and the scenario list holds only the
		// read-ringing-state scenario.
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_read_ringing_state);
		builder.setSummaryRes(R.string.spot_read_ringing_state);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_READ_RINGING_STATE));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "ReadRingingStateTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		// A blank DeviceId built from null arrays fills the task's second DeviceId slot. The
		// argument order matches ReadRingingStateTask's constructor, where the handler follows the
		// two ids.
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		Handler handler = factoryContext.handler;
		Context context = (Context) factoryContext.deviceContext.delegate;
		return new ReadRingingStateTask(validator, dependencies, deviceId, deviceId2, handler, context, executor);
	}
}
