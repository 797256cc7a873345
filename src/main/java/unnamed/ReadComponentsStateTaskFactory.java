/*
 * Registers the read-components-state test. It supplies the test's timeout value, metadata,
 * scenario and name, and builds a ReadComponentsStateTask from the shared factory context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReadComponentsStateTaskFactory extends SpotTaskBase {

	@Override
	public final int getTimeout() {
		return 60;
	}

	@Override
	public final TestConfig2 buildTaskInfo() {
		// Title and summary both use the same string resource.
		TestConfigBuilder builder = TestConfig2.builder();
		builder.setTitleRes(R.string.spot_read_components_state);
		builder.setSummaryRes(R.string.spot_read_components_state);
		builder.setMinAndroidVersion(26);
		builder.setCategory(2);
		builder.setScenarios(ImmutableList.p(TestScenario.TEST_SPOT_READ_COMPONENTS_STATE));
		return builder.build();
	}

	@Override
	protected final String getTaskName() {
		return "ReadComponentsStateTask";
	}

	@Override
	protected final Task createTask(TaskFactoryContext factoryContext) {
		ValidatorImpl validator = factoryContext.getValidator();
		Dependencies dependencies = factoryContext.getDependencies();
		DeviceId deviceId = factoryContext.getDeviceId();
		// The task's second DeviceId is a fresh one built from null byte and char arrays, not one
		// taken from the context.
		DeviceId deviceId2 = new DeviceId((byte[]) null, (char[]) null);
		ScheduledExecutor executor = (ScheduledExecutor) factoryContext.executorProvider.get();
		// The task's store comes from the logger provider, which must be a TestLoggerProvider for
		// this cast to succeed.
		CallbackWrapper callbackWrapper = ((TestLoggerProvider) factoryContext.loggerProvider).provideLogger();
		Context context = (Context) factoryContext.deviceContext.delegate;
		Handler handler = factoryContext.handler;
		return new ReadComponentsStateTask(validator, dependencies, handler, deviceId, deviceId2, context, executor, callbackWrapper);
	}
}
