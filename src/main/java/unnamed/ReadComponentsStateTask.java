/*
 * Validation task that, after the base test start, continues with ValidationCallback2 step 18. It
 * can also read the device's component state once per attempt.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReadComponentsStateTask extends SpotValidationTask {
	public static final int DEFAULT_VALUE = 0;
	public final Handler handler;
	public final Context context;
	/**
	 * Filled by the factory from its logger provider.
	 */
	public final CallbackWrapper store;

	public ReadComponentsStateTask(DeviceOperations operations, Dependencies dependencies, Handler handler, DeviceId deviceId, DeviceId deviceId2, Context context, ScheduledExecutor executor, CallbackWrapper callbackWrapper) {
		super(operations, dependencies, deviceId, deviceId2, executor);
		this.handler = handler;
		this.context = context;
		this.store = callbackWrapper;
	}

	@Override
	public final ListenableFuture startTest() {
		return FluentFuture.d(super.startTest()).f(new ValidationCallback2(this, 18), executor);
	}

	/**
	 * Reads component state for the current provision data, then hands the result to
	 * IndexedStepCallback step 3 along with the attempt number.
	 */
	public final ListenableFuture runWithAttempt(int attempt) {
		return FluentFuture.d(operations.readComponentsState(provisionData)).f(new IndexedStepCallback(this, attempt, 3), executor);
	}
}
