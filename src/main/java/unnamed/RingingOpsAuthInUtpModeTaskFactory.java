/*
 * Registers the ringing-authentication test for the UTP mode scenario. The task it builds is a
 * ComponentResetTask, the owner type ComponentStepCallback step 7 casts to before calling
 * validateRingingAuthUnwantedTrackingProtectionMode.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RingingOpsAuthInUtpModeTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		return 50;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_ringing_ops_auth_utp_mode);
		// Title and summary share one string resource, and only the UTP mode authentication
		// scenario is listed.
		builder.setSummaryRes(R.string.spot_ringing_ops_auth_utp_mode);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_RINGING_IN_UTP_MODE_AUTH));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "RingingOpsAuthInUtpModeTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		Handler handler = factoryContext.handler;
		Context context = (Context) factoryContext.deviceContext.delegate;
		// Unlike the ring task factories, the handler here follows both DeviceIds, matching
		// ComponentResetTask's constructor.
		return new ComponentResetTask(validator, dependencies, deviceId, deviceId2, handler, context, executor);
	}
}
