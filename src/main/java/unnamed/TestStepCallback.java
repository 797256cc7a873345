/*
 * Holds the step-by-step flows for the ring and ringing-state tests in one Function2. apply
 * switches on caseId and casts target to the task, DeviceId or DeviceComponent that step works on.
 * Entry steps choose a flow from the provision data: step 1 by ringable component count, and steps
 * 3, 13, 19 and the default by whether there are several trackable components. They show prompts
 * through FastPairUtils.runOnExecutor and hand further TestStepCallback, ComponentStepCallback or
 * SpotValidationStep instances, with the task's executor, to FluentFuture.f.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class TestStepCallback implements Function2 {
	/**
	 * Picks the branch. Values 0 to 19 have their own cases, and any other value runs the default
	 * branch for ComponentValidationTask.
	 */
	private final int caseId;
	public final Object target;

	public TestStepCallback(Object target, int caseId) {
		this.caseId = caseId;
		this.target = target;
	}

	@Override
	public final ListenableFuture apply(Object input) {
		switch (this.caseId) {
			// Step 0 does not cast its input, so it accepts whatever the preceding device-id
			// preparation produced. It reads ringing state for the unspecified component.
			case 0: {
				ReadRingingStateTask task = (ReadRingingStateTask) this.target;
				ProvisionData provisionData = task.provisionData;
				DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
				return task.operations.validateReadRingingState(provisionData, component);
			}
			case 1: {
				Void unused = (Void) input;
				Object target = this.target;
				ReadRingingStateTask task = (ReadRingingStateTask) target;
				// The branch depends on ringableComponents minus 2. Values 4 and 5 give offsets 2
				// and 3 and take the undock-prompt path below. Any other nonzero value, e.g. 3
				// giving offset 1, prepares the device id and reads state through step 0.
				int deviceType = task.provisionData.ringableComponents;
				int offset = deviceType - 2;
				if (deviceType == 0) {
					throw null;
				}
				if (offset != 2 && offset != 3) {
					DeviceId deviceId = task.deviceId;
					FluentFuture future = FluentFuture.d(deviceId.prepare());
					TestStepCallback readStep = new TestStepCallback(target, 0);
					ScheduledExecutor executor = task.executor;
					// After the read, ValidationCallback2 step 19, built on the device id,
					// receives the result.
					return future.f(readStep, executor).f(new ValidationCallback2(deviceId, 19), executor);
				}
				Context context = task.context;
				Handler handler = task.handler;
				ScheduledExecutor executor = task.executor;
				// The undock path shows the undock-all prompt, then continues with
				// ValidationCallback2 step 20 built on the task itself.
				return FluentFuture.d(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_undock_all_prompt))).f(new ValidationCallback2(target, 20), executor);
			}
			case 2: {
				Void unused = (Void) input;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) this.target;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingAndStopFromDevice(provisionData, DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED);
			}
			case 3: {
				Void unused = (Void) input;
				Object target = this.target;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) target;
				// Multi-component flow: ring-all prompt, step 4 for the whole device, step 5's
				// press-button prompt, step 6 for each component, then step 7 on the device id.
				if (ComponentUtils.hasMultipleComponents(task.provisionData.trackableComponents)) {
					Context context = task.context;
					Handler handler = task.handler;
					ScheduledExecutor executor = task.executor;
					FluentFuture future = FluentFuture.d(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_ring_all_prompt))).f(new TestStepCallback(target, 4), executor)
							.f(new TestStepCallback(target, 5), executor).f(new TestStepCallback(target, 6), executor);
					DeviceId deviceId = task.deviceId;
					return future.f(new TestStepCallback(deviceId, 7), executor);
				}
				Context context = task.context;
				Handler handler = task.handler;
				ScheduledExecutor executor = task.executor;
				// Single-component flow: ring prompt, step 2 for the unspecified component, then
				// step 7 on the device id.
				FluentFuture future = FluentFuture.d(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_ring_prompt))).f(new TestStepCallback(target, 2), executor);
				DeviceId deviceId = task.deviceId;
				return future.f(new TestStepCallback(deviceId, 7), executor);
			}
			case 4: {
				Void unused = (Void) input;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) this.target;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingAndStopFromDevice(provisionData, DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED);
			}
			case 5: {
				Void unused = (Void) input;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) this.target;
				ScheduledExecutor executor = task.executor;
				Handler handler = task.handler;
				Context context = task.context;
				// Only shows the press-button prompt. The result of that future is what step 6
				// receives.
				return FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_press_button_prompt));
			}
			case 6: {
				Void unused = (Void) input;
				FluentFuture future = FluentFuture.d(CompletedFuture.a);
				Object target = this.target;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) target;
				// For each component, ComponentStepCallback step 0 checks ring-and-stop from the
				// device and step 2 prompts about that component. Step 8 then turns the Boolean
				// answer into success or failure. With no components, the initial future is
				// returned unchanged.
				Iterator iterator = ComponentUtils.componentsOf(task.provisionData.trackableComponents).unmodifiableIterator();
				while (iterator.hasNext()) {
					DeviceComponent component = (DeviceComponent) iterator.next();
					ComponentStepCallback ringStep = new ComponentStepCallback(target, component, 0);
					ScheduledExecutor executor = task.executor;
					future = future.f(ringStep, executor).f(new ComponentStepCallback(target, component, 2), executor).f(new TestStepCallback(component, 8), executor);
				}
				return future;
			}
			case 7: {
				Void result = (Void) input;
				// target here is the DeviceId, not a task, and complete receives the previous Void
				// result.
				return ((DeviceId) this.target).complete(result);
			}
			case 8: {
				// Expects a Boolean from the preceding component prompt. target is the component
				// itself and is used only to name it in the failure message. A null input throws
				// NullPointerException when unboxed in the if.
				Boolean rang = (Boolean) input;
				int defaultValue = RingAndStopByButtonTask.DEFAULT_VALUE;
				if (rang) {
					return CompletedFuture.a;
				}
				Object target = this.target;
				return DeviceTypeValues.failedFuture(new ValidationException("Component did not ring: ".concat(ComponentUtils.describe((DeviceComponent) target))));
			}
			case 9: {
				Void unused = (Void) input;
				// Steps 9 and 11 make the same call. They sit on either side of the undock prompt
				// in step 13's multi-component flow.
				return ((RingAndStopByGattTask) this.target).ringAllComponents();
			}
			case 10: {
				Void unused = (Void) input;
				RingAndStopByGattTask task = (RingAndStopByGattTask) this.target;
				ScheduledExecutor executor = task.executor;
				Handler handler = task.handler;
				Context context = task.context;
				return FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_undock_all_prompt));
			}
			case 11: {
				Void unused = (Void) input;
				return ((RingAndStopByGattTask) this.target).ringAllComponents();
			}
			case 12: {
				Void result = (Void) input;
				return ((DeviceId) this.target).complete(result);
			}
			case 13: {
				Void unused = (Void) input;
				Object target = this.target;
				RingAndStopByGattTask task = (RingAndStopByGattTask) target;
				if (ComponentUtils.hasMultipleComponents(task.provisionData.trackableComponents)) {
					Context context = task.context;
					Handler handler = task.handler;
					ScheduledExecutor executor = task.executor;
					// Multi-component flow: dock-all prompt, ring every component, undock-all
					// prompt, ring every component again, then complete on the device id.
					FluentFuture future = FluentFuture.d(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_dock_all_prompt))).f(new TestStepCallback(target, 9), executor)
							.f(new TestStepCallback(target, 10), executor).f(new TestStepCallback(target, 11), executor);
					DeviceId deviceId = task.deviceId;
					return future.f(new TestStepCallback(deviceId, 12), executor);
				}
				DeviceId deviceId = task.deviceId;
				// Single-component flow: submits DeviceIdCallable 11 on the executor, validates
				// ring-and-stop for the unspecified component in step 14, then completes through
				// step 12.
				DeviceIdCallable callable = new DeviceIdCallable(deviceId, 11);
				ScheduledExecutor executor = task.executor;
				return FluentFuture.d(DeviceTypeValues.submitAsync(callable, executor)).f(new TestStepCallback(target, 14), executor).f(new TestStepCallback(deviceId, 12), executor);
			}
			case 14: {
				// Like step 0, step 14 leaves its input uncast.
				RingAndStopByGattTask task = (RingAndStopByGattTask) this.target;
				ProvisionData provisionData = task.provisionData;
				DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
				return task.operations.validateRingAndStop(provisionData, component);
			}
			case 15: {
				Void unused = (Void) input;
				// Steps 15 and 17 both ring each component in turn, before and after step 16's
				// undock prompt.
				return ((RingTillTimeoutTask) this.target).ringEachComponent();
			}
			case 16: {
				Void unused = (Void) input;
				RingTillTimeoutTask task = (RingTillTimeoutTask) this.target;
				ScheduledExecutor executor = task.executor;
				Handler handler = task.handler;
				Context context = task.context;
				return FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_undock_all_prompt));
			}
			case 17: {
				Void unused = (Void) input;
				return ((RingTillTimeoutTask) this.target).ringEachComponent();
			}
			case 18: {
				RingTillTimeoutTask task = (RingTillTimeoutTask) this.target;
				ProvisionData provisionData = task.provisionData;
				DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
				return task.operations.validateRingTillTimedOut(provisionData, component);
			}
			case 19: {
				Void unused = (Void) input;
				Object target = this.target;
				RingTillTimeoutTask task = (RingTillTimeoutTask) target;
				// Multi-component flow: dock-all prompt, ring each component, undock-all prompt,
				// then ring each component again.
				if (ComponentUtils.hasMultipleComponents(task.provisionData.trackableComponents)) {
					Context context = task.context;
					Handler handler = task.handler;
					ScheduledExecutor executor = task.executor;
					return FluentFuture.d(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_dock_all_prompt))).f(new TestStepCallback(target, 15), executor).f(new TestStepCallback(target, 16), executor)
							.f(new TestStepCallback(target, 17), executor);
				}
				DeviceId deviceId = task.deviceId;
				// Single-component flow: submits DeviceIdCallable 12, then step 18 checks
				// ring-till-timeout for the unspecified component.
				DeviceIdCallable callable = new DeviceIdCallable(deviceId, 12);
				ScheduledExecutor executor = task.executor;
				return FluentFuture.d(DeviceTypeValues.submitAsync(callable, executor)).f(new TestStepCallback(target, 18), executor);
			}
			default: {
				Void unused = (Void) input;
				Object target = this.target;
				ComponentValidationTask task = (ComponentValidationTask) target;
				// Multi-component ComponentValidationTask flow: dock-all prompt, then
				// SpotValidationStep 3, 4 and 5 on the task.
				if (ComponentUtils.hasMultipleComponents(task.provisionData.trackableComponents)) {
					Context context = task.context;
					Handler handler = task.handler;
					ScheduledExecutor executor = task.executor;
					return FluentFuture.d(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_dock_all_prompt))).f(new SpotValidationStep(target, 3), executor).f(new SpotValidationStep(target, 4), executor)
							.f(new SpotValidationStep(target, 5), executor);
				}
				DeviceId deviceId = task.deviceId;
				// Single-component flow: prepare the device id, then SpotValidationStep 1 on the
				// task and 0 on the device id, then 2 on the task and 0 on the device id again.
				FluentFuture future = FluentFuture.d(deviceId.prepare());
				SpotValidationStep authStep = new SpotValidationStep(target, 1);
				ScheduledExecutor executor = task.executor;
				return future.f(authStep, executor).f(new SpotValidationStep(deviceId, 0), executor).f(new SpotValidationStep(target, 2), executor).f(new SpotValidationStep(deviceId, 0), executor);
			}
		}
	}
}
