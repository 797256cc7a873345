/*
 * GATT ring-and-stop test. startTest runs the base start, then TestStepCallback step 13. For a
 * single component that step rings once; for multi-component devices it calls ringAllComponents
 * twice, around dock and undock prompts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class RingAndStopByGattTask extends SpotValidationTask {
	public final Handler handler;
	public final Context context;

	public RingAndStopByGattTask(DeviceOperations operations, Dependencies dependencies, Handler handler, DeviceId deviceId, DeviceId deviceId2, Context context, ScheduledExecutor executor) {
		super(operations, dependencies, deviceId, deviceId2, executor);
		this.handler = handler;
		this.context = context;
	}

	@Override
	public final ListenableFuture startTest() {
		return FluentFuture.d(super.startTest()).f(new TestStepCallback(this, 13), executor);
	}

	/**
	 * Starts from a FluentFuture over CompletedFuture.a and appends ComponentStepCallback step 3
	 * for each trackable component, in iterator order. With no components, that initial future is
	 * returned as is.
	 */
	public final ListenableFuture ringAllComponents() {
		FluentFuture futureCompletion = FluentFuture.d(CompletedFuture.a);
		boolean first = true;
		Iterator iterator = ComponentUtils.componentsOf(provisionData.trackableComponents).unmodifiableIterator();
		while (iterator.hasNext()) {
			DeviceComponent component = (DeviceComponent) iterator.next();
			// Between components, wait for the device step to finish first
			if (!first) {
				DeviceId deviceId = this.deviceId;
				// TestStepCallback step 12 passes the previous result to complete on this task's
				// device id.
				futureCompletion = futureCompletion.f(new TestStepCallback(deviceId, 12), executor);
			}
			futureCompletion = futureCompletion.f(new ComponentStepCallback(this, component, 3), executor);
			first = false;
		}
		return futureCompletion;
	}
}
