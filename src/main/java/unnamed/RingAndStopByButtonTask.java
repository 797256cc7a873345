/*
 * Ring-and-stop-by-button test. After the base test start it continues with TestStepCallback step
 * 3, which prompts the user and rings the components; the handler and context serve those prompts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RingAndStopByButtonTask extends SpotValidationTask {
	public static final int DEFAULT_VALUE = 0;
	public final Handler handler;
	public final Context context;

	public RingAndStopByButtonTask(DeviceOperations operations, Dependencies dependencies, Handler handler, DeviceId deviceId, DeviceId deviceId2, Context context, ScheduledExecutor executor) {
		super(operations, dependencies, deviceId, deviceId2, executor);
		this.handler = handler;
		this.context = context;
	}

	@Override
	public final ListenableFuture startTest() {
		return FluentFuture.d(super.startTest()).f(new TestStepCallback(this, 3), executor);
	}
}
