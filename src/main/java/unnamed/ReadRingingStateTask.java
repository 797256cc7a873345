/*
 * Ringing-state read test. After the base test start it runs TestStepCallback step 1, which uses
 * this task's provision data, device id, handler and context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReadRingingStateTask extends SpotValidationTask {
	public final Handler handler;
	public final Context context;

	/**
	 * Here the handler comes after both DeviceIds, unlike in the ring tasks' constructors.
	 */
	public ReadRingingStateTask(DeviceOperations operations, Dependencies dependencies, DeviceId deviceId, DeviceId deviceManager, Handler handler, Context context, ScheduledExecutor executor) {
		super(operations, dependencies, deviceId, deviceManager, executor);
		this.handler = handler;
		this.context = context;
	}

	@Override
	public final ListenableFuture startTest() {
		return FluentFuture.d(super.startTest()).f(new TestStepCallback(this, 1), executor);
	}
}
