/*
 * Registers the ringing-authentication test and builds a ComponentValidationTask. That is the
 * owner type used by ComponentStepCallback steps 5 and 6 and by TestStepCallback's default branch.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RingingOpsAuthTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		return 49;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_ringing_ops_auth);
		builder.setSummaryRes(R.string.spot_ringing_ops_auth);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_RINGING_AUTH));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "RingingOpsAuthTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		// A blank DeviceId from null arrays is the second id. The handler follows both ids, as in
		// ComponentValidationTask's constructor.
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		Handler handler = factoryContext.handler;
		Context context = (Context) factoryContext.deviceContext.delegate;
		return new ComponentValidationTask(validator, dependencies, deviceId, deviceId2, handler, context, executor);
	}
}
