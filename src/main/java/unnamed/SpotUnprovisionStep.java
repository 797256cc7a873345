/*
 * Each instance runs one future-returning stage chosen by kind, casting target and the incoming
 * value to the types that kind expects. Kinds 1, 3, 5, 6, 7, 9 and 12 forward to DeviceId.execute.
 * Kinds 0 and 2 serve the EIK rotation checks, 4 runs scan-connect timing and 8 unprovisions
 * through ValidatorImpl. Kinds 10, 11, 13 and the default serve
 * UnwantedTrackingProtectionTaskImpl. A target of the wrong type throws ClassCastException inside
 * the stage.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;



public final class SpotUnprovisionStep implements Function2 {
    /**
     * Selects the branch in apply; any value outside 0 to 13 takes the default branch.
     */
    private final int kind;
    public final Object target;

    public SpotUnprovisionStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        switch (this.kind) {
            case 0: {
                EikRotationValidator validator = (EikRotationValidator) this.target;
                ProvisionData provisionData = validator.provisionData;
                // Ignores its input and looks up components for the validator's current
                // provisionData. SpotValidationStep 18 then feeds the result to kind 2.
                return validator.operations.findAvailableComponents(provisionData);
            }
            case 1: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 2: {
                ComponentSet componentSet = (ComponentSet) o;
                Object target = this.target;
                ByteString marker = EikRotationValidator.MARKER_CD;
                ComponentFilter filter = (ComponentFilter) target;
                ComponentCallbackInput input = filter.toInput();
                // The found set must equal a ComponentCallbackHolder built from the filter's
                // input. Otherwise the stage fails with a ValidationException naming both, which
                // SpotModuleTask.execute records through logFailure if it reaches start().
                if (!componentSet.equals(new ComponentCallbackHolder(input))) {
                    String s = String.format("Expected: %s, found: %s",
                            ComponentUtils.describeFilter(filter), ComponentUtils.describeSet(componentSet));
                    return DeviceTypeValues.failedFuture(new ValidationException(s));
                }
                return CompletedFuture.EMPTY;
            }
            case 3: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 4: {
                ScanConnectTimingValidator validator = (ScanConnectTimingValidator) this.target;
                ProvisionData provisionData = validator.provisionData;
                ValidatorImpl.LOGGER.atInfo()
                        .withInjectedLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
                                "validateScanConnectTiming", 502, "ValidatorImpl.java")
                        .log("validateScanConnectTiming, %s", provisionData);
                // The same 20-entry array goes to scanConnectAttempt, starting at index 0, and
                // then to ValidatorStep 3. The step therefore sees any values the attempt writes
                // into it.
                long[] timings = new long[20];
                DeviceOperations operations = validator.operations;
                // The validator's operations must be a ValidatorImpl; that object's executor, not
                // the task's, runs ValidatorStep 3.
                ValidatorImpl impl = (ValidatorImpl) operations;
                return FluentFuture.from(impl.scanConnectAttempt(provisionData, timings, 0))
                        .transform(new ValidatorStep(operations, timings, 3, null), impl.executor);
            }
            case 5: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 6: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 7: {
                ProvisionData provisionData = (ProvisionData) o;
                return ((DeviceId) this.target).execute(provisionData);
            }
            case 8: {
                ProvisionData provisionData = (ProvisionData) o;
                ValidatorImpl.LOGGER.atInfo()
                        .withInjectedLogSite("com/google/android/libraries/spot/validator/ValidatorImpl",
                                "validateUnprovisionEddystone", 295, "ValidatorImpl.java")
                        .log("validateUnprovisionEddystone, %s", provisionData);
                Object target = this.target;
                ValidatorImpl validator = (ValidatorImpl) target;
                // Here target is the ValidatorImpl itself. It runs ProvisionOperation 1 without
                // components and passes the result, with the same provisionData, to
                // ValidatorCallback 8.
                return validator.runComponentless(provisionData, new ProvisionOperation(validator, provisionData, 1))
                        .transform(new ValidatorCallback(target, provisionData, 8, null), validator.executor);
            }
            case 9: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 10: {
                Object target = this.target;
                UnwantedTrackingProtectionTaskImpl task = (UnwantedTrackingProtectionTaskImpl) target;
                // With several components, it runs the undock-all prompt, finds the available
                // components (13) and checks them in the default branch. With one, it waits for
                // deviceId.readyFuture, validates component-less (11) and ends with
                // deviceId.execute (12).
                if (ComponentUtils.hasMultipleComponents(task.provisionData.trackableComponents)) {
                    Context context = task.context;
                    Handler handler = task.handler;
                    ScheduledExecutor executor = task.executor;
                    return FluentFuture.from(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(R.string.spot_undock_all_prompt)))
                            .transform(new SpotUnprovisionStep(target, 13), executor)
                            .transform(new SpotUnprovisionStep(target, 14), executor);
                }
                DeviceId deviceId = task.deviceId;
                FluentFuture future = FluentFuture.from(deviceId.readyFuture());
                SpotUnprovisionStep step = new SpotUnprovisionStep(target, 11);
                ScheduledExecutor executor = task.executor;
                return future.transform(step, executor).transform(new SpotUnprovisionStep(deviceId, 12), executor);
            }
            case 11: {
                UnwantedTrackingProtectionTaskImpl task = (UnwantedTrackingProtectionTaskImpl) this.target;
                ProvisionData provisionData = task.provisionData;
                ComponentSet componentSet = ComponentFilter.COMPONENTLESS.toComponentSet();
                return task.operations.validateUnwantedTrackingProtectionMode(provisionData, componentSet);
            }
            case 12: {
                Void v = (Void) o;
                return ((DeviceId) this.target).execute(v);
            }
            case 13: {
                UnwantedTrackingProtectionTaskImpl task = (UnwantedTrackingProtectionTaskImpl) this.target;
                ProvisionData provisionData = task.provisionData;
                return task.operations.findAvailableComponents(provisionData);
            }
            default: {
                ComponentSet detected = (ComponentSet) o;
                // Maps each detected entry through StreamMapper 6 into a set and compares it with
                // the trackable components. With expected A and B and mapped A, it fails with "Not
                // found:" and B. On a match, the original detected set, not the mapped one, goes
                // to the validation call.
                ComponentSet components = (ComponentSet) detected.stream()
                        .flatMap(new StreamMapper(6)).collect(ComponentCollectors.TO_SET);
                UnwantedTrackingProtectionTaskImpl task = (UnwantedTrackingProtectionTaskImpl) this.target;
                ComponentSet expected = ComponentUtils.componentsOf(task.provisionData.trackableComponents);
                if (!components.equals(expected)) {
                    String s = "Not found: ".concat(String.valueOf(
                            ComponentUtils.describeSet(CollectionUtils.difference(expected, components))));
                    return CollectionUtils.failedFuture(new ValidationException(s));
                }
                return task.operations.validateUnwantedTrackingProtectionMode(task.provisionData, detected);
            }
        }
    }
}
