/*
 * Packs thirteen separate device-validation steps into one Function2. apply switches on caseId and
 * casts the untyped owner and state fields to the types that step needs: usually a task holding
 * provisionData, operations and an executor, plus the DeviceComponent to act on. Each step returns
 * a ListenableFuture, so task classes can build these callbacks per component in loops and hand
 * them, with an executor, to FluentFuture.f. The caseId given at construction must match the
 * runtime types of owner and state, or the casts in apply throw ClassCastException.
 */
package unnamed;

import android.os.Handler;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ComponentStepCallback implements Function2 {
	/**
	 * Picks the branch in apply. Values 0 to 11 have their own cases, and any other value, such as
	 * 12, runs the default branch.
	 */
	private final int caseId;
	public final Object state;
	public final Object owner;

	/**
	 * Case 8 uses this constructor, with owner as the Set of configurations and state as the
	 * EikRotationValidator. The parameter order here is state then owner, the reverse of the other
	 * constructor.
	 */
	public ComponentStepCallback(EikRotationValidator state, Set owner, int caseId) {
		this.caseId = caseId;
		this.state = state;
		this.owner = owner;
	}

	@Override
	public final ListenableFuture apply(Object input) {
		switch (this.caseId) {
			case 0: {
				// Inputs are cast to Void only as a type check. A non-null value of any other type
				// would throw ClassCastException.
				Void unused = (Void) input;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingAndStopFromDevice(provisionData, (DeviceComponent) this.state);
			}
			case 1: {
				Void unused = (Void) input;
				ReadRingingStateTask task = (ReadRingingStateTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateReadRingingState(provisionData, (DeviceComponent) this.state);
			}
			case 2: {
				Void unused = (Void) input;
				// Case 2 prompts the user about one component. The component description fills the
				// prompt string, and a ScanAction built with that message and a fresh false
				// AtomicBoolean is submitted on the task's executor.
				Object[] formatArgs = {ComponentUtils.describe((DeviceComponent) this.state)};
				Object owner = this.owner;
				RingAndStopByButtonTask task = (RingAndStopByButtonTask) owner;
				String message = task.context.getString(R.string.spot_ring_component_prompt, formatArgs);
				AtomicBoolean answered = new AtomicBoolean(false);
				return DeviceTypeValues.submitAsync(new ScanAction(owner, message, answered, 3), task.executor);
			}
			case 3: {
				Void unused = (Void) input;
				RingAndStopByGattTask task = (RingAndStopByGattTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingAndStop(provisionData, (DeviceComponent) this.state);
			}
			case 4: {
				Void unused = (Void) input;
				RingTillTimeoutTask task = (RingTillTimeoutTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingTillTimedOut(provisionData, (DeviceComponent) this.state);
			}
			case 5: {
				Void unused = (Void) input;
				ComponentValidationTask task = (ComponentValidationTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				LogBuilder log = ValidatorImpl.LOGGER.e()
						.i("com/google/android/libraries/spot/validator/ValidatorImpl",
						"validateReadRingingStateAuth", 816, "ValidatorImpl.java");
				DeviceComponent component = (DeviceComponent) this.state;
				log.w("validateReadRingingStateAuth, %s - %s", ComponentUtils.describe(component), provisionData);
				// Guava's checkArgument throws IllegalArgumentException with this message when the
				// condition is false, so the ring attempt below never starts in that case.
				Preconditions.checkArgument(!provisionData.eik.F(), "Expected provisioned a device");
				// Rings with the fixed DEFAULT_AUTH_KEY wrapped by OptionalValue.g and passes an
				// InvalidRingKeyOperation bound to the same validator. For this cast to succeed,
				// task.operations must be a ValidatorImpl.
				OptionalValue authKey = OptionalValue.g(ValidatorImpl.DEFAULT_AUTH_KEY);
				ValidatorImpl validator = (ValidatorImpl) task.operations;
				return validator.ringWithKey(provisionData, component, authKey, new InvalidRingKeyOperation(validator, 0));
			}
			case 6: {
				Void unused = (Void) input;
				ComponentValidationTask task = (ComponentValidationTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingingAuth(provisionData, (DeviceComponent) this.state);
			}
			case 7: {
				Void unused = (Void) input;
				ComponentResetTask task = (ComponentResetTask) this.owner;
				ProvisionData provisionData = task.provisionData;
				return task.operations.validateRingingAuthUnwantedTrackingProtectionMode(provisionData, (DeviceComponent) this.state);
			}
			case 8: {
				Object owner = this.owner;
				Set results = (Set) input;
				// Calling getClass on a null reference throws NullPointerException, so a null
				// owner set or a null results set fails here, before dly is built.
				owner.getClass();
				results.getClass();
				Set common = new dly((Set) owner, results);
				// An empty dly fails the whole check at once, whatever the component
				// configuration.
				if (common.isEmpty()) {
					return DeviceTypeValues.failedFuture(new ValidationException("EIK rotation failed in all configurations"));
				}
				ComponentConfig2 componentCount = ((EikRotationValidator) this.state).provisionData.trackableComponents;
				// Besides being non-empty, the result must include the combined configuration. Two
				// trackable components require BOTH_BUDS, and three require CASE_WITH_BOTH_BUDS.
				// Any other configuration passes with just a non-empty result.
				if (componentCount == ComponentConfig2.TWO_TRACKABLE_COMPONENTS) {
					if (!common.contains(ComponentCallbackInput.BOTH_BUDS)) {
						return DeviceTypeValues.failedFuture(new ValidationException("EIK rotation failed for 0xFE (both buds) in all configurations"));
					}
				} else if (componentCount == ComponentConfig2.THREE_TRACKABLE_COMPONENTS && !common.contains(ComponentCallbackInput.CASE_WITH_BOTH_BUDS)) {
					return DeviceTypeValues.failedFuture(new ValidationException("EIK rotation failed for 0xFF (case with both buds) in all configurations"));
				}
				return CompletedFuture.a;
			}
			case 9: {
				Void unused = (Void) input;
				// Builds the placement prompt from the component's enum name and shows it through
				// the validator's context, handler and executor.
				String message = String.format("Place %s nearby, keep other component(s) out of range",
						((DeviceComponent) this.state).name());
				EikRotationValidator validator = (EikRotationValidator) this.owner;
				ScheduledExecutor executor = validator.executor;
				Handler handler = validator.handler;
				return FastPairUtils.runOnExecutor(validator.context, handler, executor, message);
			}
			case 10: {
				Void unused = (Void) input;
				EikRotationValidator validator = (EikRotationValidator) this.owner;
				ProvisionData provisionData = validator.provisionData;
				ByteString defaultKey = EikRotationValidator.MARKER_CD;
				// keyOverrides decides the account key, using MARKER_CD as the default it resolves
				// from.
				ByteString accountKey = validator.keyOverrides.resolve(defaultKey);
				return validator.operations.validateEikRotation(provisionData, (ComponentFilter) this.state, 3, accountKey);
			}
			case 11: {
				DeviceData deviceData = (DeviceData) this.state;
				String address = deviceData.address;
				Object owner = this.owner;
				// Case 11 and the default differ only in the owner type and in which fields hold
				// the key resolver and the operations. Both pass the device's own account key, its
				// address wrapped by OptionalValue.g, and a key resolved from DEFAULT_ACCOUNT_KEY.
				OptionalValue addressOption = OptionalValue.g(address);
				ByteString defaultKey = SpotValidationTask.DEFAULT_ACCOUNT_KEY;
				SpotValidationTask process = (SpotValidationTask) owner;
				ByteString accountKey = process.keyOverrides.resolve(defaultKey);
				ByteString deviceKey = deviceData.accountKey;
				return process.operations.provisionEddystone(deviceKey, addressOption, accountKey);
			}
			default: {
				DeviceData deviceData = (DeviceData) this.state;
				String address = deviceData.address;
				Object owner = this.owner;
				OptionalValue addressOption = OptionalValue.g(address);
				ByteString defaultKey = SpotValidationTask.DEFAULT_ACCOUNT_KEY;
				UnprovisioningTaskImpl validator = (UnprovisioningTaskImpl) owner;
				ByteString accountKey = validator.helper.resolve(defaultKey);
				ByteString deviceKey = deviceData.accountKey;
				return validator.context.provisionEddystone(deviceKey, addressOption, accountKey);
			}
		}
	}

	/**
	 * General constructor, taking owner first. The caseId must match the types its branch casts
	 * owner and state to.
	 */
	public ComponentStepCallback(Object owner, Object state, int caseId) {
		this.caseId = caseId;
		this.owner = owner;
		this.state = state;
	}
}
