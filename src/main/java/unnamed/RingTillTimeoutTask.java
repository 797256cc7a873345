/*
 * Ring-till-timeout test. After the base start it runs TestStepCallback step 19, which calls
 * ringEachComponent once or twice depending on whether the device has several trackable
 * components.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class RingTillTimeoutTask extends SpotValidationTask {
	public final Handler handler;
	public final Context context;

	public RingTillTimeoutTask(DeviceOperations operations, Dependencies dependencies, Handler handler, DeviceId deviceId, DeviceId deviceId2, Context context, ScheduledExecutor executor) {
		super(operations, dependencies, deviceId, deviceId2, executor);
		this.handler = handler;
		this.context = context;
	}

	@Override
	public final ListenableFuture startTest() {
		return FluentFuture.d(super.startTest()).f(new TestStepCallback(this, 19), executor);
	}

	/**
	 * Appends ComponentStepCallback step 4 for every trackable component in iterator order. Unlike
	 * ringAllComponents, no device-id step sits between components, and with none the initial
	 * future is returned.
	 */
	public final ListenableFuture ringEachComponent() {
		FluentFuture present = FluentFuture.d(CompletedFuture.a);
		Iterator iterator = ComponentUtils.componentsOf(provisionData.trackableComponents).unmodifiableIterator();
		while (iterator.hasNext()) {
			DeviceComponent component = (DeviceComponent) iterator.next();
			present = present.f(new ComponentStepCallback(this, component, 4), executor);
		}
		return present;
	}
}
