/*
 * Each instance is one stage that a SPOT validator chains after its base start, with kind choosing
 * the branch and target cast to the type that branch needs. Kinds 1 to 5 act on
 * ComponentValidationTask, 7 to 11 on ComponentResetTask and 12 and 13 on RoleSwitchValidation.
 * Kinds 14 to 19 and the default act on EikRotationValidator, while 0 and 6 forward to
 * DeviceId.execute. Branches that build sub-chains create more SpotValidationStep or
 * SpotUnprovisionStep instances, and each stage reads the task's provisionData when it runs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;



import java.util.Iterator;
import java.util.Set;

public final class SpotValidationStep implements Function2 {
    /**
     * Branch selector for apply; values outside 0 to 19 take the default branch, the
     * component-less EIK rotation check.
     */
    private final int kind;
    public final Object target;

    public SpotValidationStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        switch (this.kind) {
            case 0: {
                Void v = (Void) o;
                // Kinds 0 and 6 run deviceId.execute on the passed value, which must be Void. The
                // per-component chains place them between component stages.
                return ((DeviceId) this.target).execute(v);
            }
            case 1: {
                ComponentValidationTask task = (ComponentValidationTask) this.target;
                ProvisionData provisionData = task.provisionData;
                ComponentFilter filter = ComponentFilter.COMPONENTLESS;
                ValidatorImpl.LOGGER.atInfo()
                        .withInjectedLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
                                "validateReadRingingStateAuth", 800, "ValidatorImpl.java")
                        .log("validateReadRingingStateAuth, %s - %s", ComponentUtils.describeFilter(filter), provisionData);
                // An empty eik makes checkState throw IllegalStateException inside the transform,
                // so the stage fails before scanForFilter is called.
                Preconditions.checkState(!provisionData.eik.isEmpty(), "Expected provisioned a device");
                OptionalValue config = OptionalValue.of(ValidatorImpl.DEFAULT_CONFIG);
                DeviceOperations operations = task.operations;
                ValidatorImpl validator = (ValidatorImpl) operations;
                ValidatorCallback callback = new ValidatorCallback(validator, 1);
                FutureWrapper session = validator.scanForFilter(provisionData, filter);
                ValidatorTask validatorTask = new ValidatorTask(operations, callback, config, 6);
                FutureFactory unusedFactory = FutureDefaults.INSTANCE;
                ScanStepHandler step = new ScanStepHandler(validatorTask, 3);
                ScheduledExecutor executor = validator.executor;
                // The order matters here. ErrorMapper 9 first maps an OperationException on
                // DirectExecutor, and then ContextMapper 19 handles the result. The final
                // Throwable catch covers every earlier failure, including one from 19, so
                // ContextMapper 20 decides what a failing stage finally yields.
                return session.transform(step, executor).finish()
                        .catching(OperationException.class, new ErrorMapper(9), DirectExecutor.INSTANCE)
                        .transform(new ContextMapper(operations, 19), executor)
                        .catching(Throwable.class, new ContextMapper(operations, 20), executor);
            }
            case 2: {
                ComponentValidationTask task = (ComponentValidationTask) this.target;
                ProvisionData provisionData = task.provisionData;
                DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
                // Passes DEVICE_COMPONENT_UNSPECIFIED rather than one of the trackable components.
                return task.operations.validateRingingAuth(provisionData, component);
            }
            case 3: {
                // Kinds 3 and 5 run the same per-component chain.
                return ((ComponentValidationTask) this.target).validateEachComponent();
            }
            case 4: {
                ComponentValidationTask task = (ComponentValidationTask) this.target;
                Context context = task.context;
                String prompt = context.getString(R.string.spot_undock_all_prompt);
                ScheduledExecutor executor = task.executor;
                // Hands the undock-all string to FastPairUtils.runOnExecutor with the task's
                // handler and executor; the next stage waits on the returned future.
                return FastPairUtils.runOnExecutor(context, task.handler, executor, prompt);
            }
            case 5: {
                return ((ComponentValidationTask) this.target).validateEachComponent();
            }
            case 6: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 7: {
                return ((ComponentResetTask) this.target).validateEachComponent();
            }
            case 8: {
                ComponentResetTask task = (ComponentResetTask) this.target;
                Context context = task.context;
                String prompt = context.getString(R.string.spot_undock_all_prompt);
                ScheduledExecutor executor = task.executor;
                return FastPairUtils.runOnExecutor(context, task.handler, executor, prompt);
            }
            case 9: {
                return ((ComponentResetTask) this.target).validateEachComponent();
            }
            case 10: {
                ComponentResetTask task = (ComponentResetTask) this.target;
                ProvisionData provisionData = task.provisionData;
                DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
                return task.operations.validateRingingAuthUnwantedTrackingProtectionMode(provisionData, component);
            }
            case 11: {
                Object target = this.target;
                ComponentResetTask task = (ComponentResetTask) target;
                // With two or more components, the chain runs the dock-all prompt,
                // validateEachComponent (7), the undock-all prompt (8) and validateEachComponent
                // again (9), so each component is checked after both prompts. Otherwise it waits
                // for readiness, runs the component-less check (10) and ends with deviceId.execute
                // (6).
                if (ComponentUtils.hasMultipleComponents(task.provisionData.trackableComponents)) {
                    Context context = task.context;
                    Handler handler = task.handler;
                    ScheduledExecutor executor = task.executor;
                    return FluentFuture.from(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_dock_all_prompt)))
                            .transform(new SpotValidationStep(target, 7), executor)
                            .transform(new SpotValidationStep(target, 8), executor)
                            .transform(new SpotValidationStep(target, 9), executor);
                }
                DeviceId deviceId = task.deviceId;
                FluentFuture future = FluentFuture.from(deviceId.readyFuture());
                SpotValidationStep step = new SpotValidationStep(target, 10);
                ScheduledExecutor executor = task.executor;
                return future.transform(step, executor).transform(new SpotValidationStep(deviceId, 6), executor);
            }
            case 12: {
                RoleSwitchValidation validation = (RoleSwitchValidation) this.target;
                Context context = validation.context;
                String prompt = context.getString(R.string.spot_role_switch_prompt);
                ScheduledExecutor executor = validation.executor;
                return FastPairUtils.runOnExecutor(context, validation.handler, executor, prompt);
            }
            case 13: {
                RoleSwitchValidation validation = (RoleSwitchValidation) this.target;
                ProvisionData provisionData = validation.provisionData;
                ComponentCallbackInput input = ComponentCallbackInput.BOTH_BUDS;
                CapabilityRequest request = new CapabilityRequest(1);
                DeviceOperations operations = validation.operations;
                ValidatorImpl validator = (ValidatorImpl) operations;
                // The operations must be a ValidatorImpl. The capability result goes to
                // ValidatorStep 0 together with this provisionData, running on the validator's
                // executor.
                return FluentFuture.from(FluentFuture.from(validator.checkComponentCapabilities(provisionData, input, request)))
                        .transform(new ValidatorStep(operations, provisionData, 0), validator.executor);
            }
            case 14: {
                // The undocked check allows 2 retries, against 1 for the docked check in kind 16.
                return ((EikRotationValidator) this.target).verifyComponents(2);
            }
            case 15: {
                Object target = this.target;
                EikRotationValidator validator = (EikRotationValidator) target;
                // With several components, it reports the docked phase and prompts. It then checks
                // components (16), repeats the check with buds undocked (17) and rotates each
                // component alone (18), ending with deviceId.execute. With one component, it waits
                // for readiness and rotates component-less through the default branch.
                if (ComponentUtils.hasMultipleComponents(validator.provisionData.trackableComponents)) {
                    validator.callbackWrapper.reportSuccess("Validating EIK rotation in all-docked configuration");
                    Context context = validator.context;
                    Handler handler = validator.handler;
                    ScheduledExecutor executor = validator.executor;
                    FluentFuture future = FluentFuture.from(FluentFuture.from(
                                    FastPairUtils.runOnExecutor(context, handler, executor, "Make sure both buds are docked"))
                                    .transform(new SpotValidationStep(target, 16), executor))
                            .transform(new SpotValidationStep(target, 17), executor)
                            .transform(new SpotValidationStep(target, 18), executor);
                    DeviceId deviceId = validator.deviceId;
                    return future.transform(new SpotUnprovisionStep(deviceId, 1), executor);
                }
                DeviceId deviceId = validator.deviceId;
                FluentFuture future = FluentFuture.from(deviceId.readyFuture());
                SpotValidationStep step = new SpotValidationStep(target, 20);
                ScheduledExecutor executor = validator.executor;
                // The rotated provision data is stored on the direct executor before the
                // unprovision step.
                return future.transform(step, executor)
                        .transform(new ActionFunction(target, 9), DirectExecutor.INSTANCE)
                        .transform(new SpotUnprovisionStep(deviceId, 1), executor);
            }
            case 16: {
                return ((EikRotationValidator) this.target).verifyComponents(1);
            }
            case 17: {
                Object target = this.target;
                EikRotationValidator validator = (EikRotationValidator) target;
                CallbackWrapper callbackWrapper = validator.callbackWrapper;
                // o is the result of the docked check (16). It is captured for
                // ComponentStepCallback 8, which receives the undocked check's result (14) as its
                // input.
                Set set = (Set) o;
                callbackWrapper.reportSuccess("Validating EIK rotation in all-undocked configuration");
                ScheduledExecutor executor = validator.executor;
                Handler handler = validator.handler;
                return FluentFuture.from(FluentFuture.from(
                                FastPairUtils.runOnExecutor(validator.context, handler, executor, "Undock both buds"))
                                .transform(new SpotValidationStep(target, 14), executor))
                        .transform(new ComponentStepCallback(validator, set, 8), executor);
            }
            case 18: {
                FluentFuture future = FluentFuture.from(CompletedFuture.EMPTY);
                Object target = this.target;
                EikRotationValidator validator = (EikRotationValidator) target;
                // Every "standalone" report is issued while this loop builds the chain, before any
                // per-component stage runs. For each component in turn the chain runs callback 9,
                // finds components (SpotUnprovisionStep 0), compares them with that component's
                // filter (2), then runs callback 10 and ActionFunction 7.
                Iterator iterator = ComponentUtils.componentsOf(validator.provisionData.trackableComponents).unmodifiableIterator();
                while (iterator.hasNext()) {
                    DeviceComponent component = (DeviceComponent) iterator.next();
                    validator.callbackWrapper.reportSuccess(
                            "Validating EIK rotation for standalone ".concat(String.valueOf(component.name())));
                    ComponentFilter filter = ComponentUtils.filterFor(component);
                    ComponentStepCallback callback = new ComponentStepCallback(target, component, 9);
                    ScheduledExecutor executor = validator.executor;
                    future = future.transform(callback, executor)
                            .transform(new SpotUnprovisionStep(target, 0), executor)
                            .transform(new SpotUnprovisionStep(filter, 2), executor)
                            .transform(new ComponentStepCallback(target, filter, 10), executor)
                            .transform(new ActionFunction(target, 7), executor);
                }
                return future;
            }
            case 19: {
                ComponentSet detected = (ComponentSet) o;
                // Maps each detected entry through StreamMapper 5 and compares the result with the
                // trackable components. For expected A and B, an empty result fails with "Device
                // not found", A alone fails with "Not found:" and B, and A with C fails as
                // unexpected. On a match, the unmapped detected set is passed on.
                ComponentSet components = (ComponentSet) detected.stream()
                        .flatMap(new StreamMapper(5)).collect(ComponentCollectors.TO_SET);
                ComponentSet expected = ComponentUtils.componentsOf(((EikRotationValidator) this.target).provisionData.trackableComponents);
                if (!components.equals(expected)) {
                    if (components.isEmpty()) {
                        return DeviceTypeValues.failedFuture(new ValidationException("Device not found"));
                    }
                    if (expected.containsAll(components)) {
                        return DeviceTypeValues.failedFuture(new ValidationException("Not found: ".concat(
                                String.valueOf(ComponentUtils.describeSet(CollectionUtils.difference(expected, components))))));
                    }
                    return DeviceTypeValues.failedFuture(new ValidationException(
                            "Unexpected components. Detected: ".concat(String.valueOf(ComponentUtils.describeSet(components)))));
                }
                return DeviceTypeValues.immediateFuture(detected);
            }
            default: {
                EikRotationValidator validator = (EikRotationValidator) this.target;
                ProvisionData provisionData = validator.provisionData;
                ByteString marker = EikRotationValidator.MARKER_CD;
                // Resolves the key from secondaryDeviceId with the marker, then runs the
                // component-less rotation check with the value 1.
                ByteString key = validator.secondaryDeviceId.resolveKey(marker);
                ComponentFilter filter = ComponentFilter.COMPONENTLESS;
                return validator.operations.validateEikRotation(provisionData, filter, 1, key);
            }
        }
    }
}
