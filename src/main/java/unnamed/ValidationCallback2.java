/*
 * A single Function2 class in which caseId picks the step applied to the value of the previous
 * future. Some cases report progress and prompt the user, then re-enter this class with a later
 * case. One case compares the components a device reports with the provisioned ones. Several cases
 * commit a value through a DeviceId. target is cast to the type each case expects, so a caseId
 * paired with the wrong target fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;



public final class ValidationCallback2 implements Function2 {
    /**
     * Fixed at construction. Any id without its own case label runs the default branch.
     */
    private final int caseId;
    public final Object target;
    
    public ValidationCallback2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    
    @Override
    public final ListenableFuture apply(Object input) {
        switch (caseId) {
            case 0:
                Void voidObj = (Void) input;
                AuthValidationTask dockedTask = (AuthValidationTask) this.target;
                dockedTask.deviceStatus.reportSuccess("Validating authentication in all-docked configuration");
                // Continues with case 3, so the all-docked check is attempt 1 of verifyComponents.
                return FluentFuture.d(CompletedFuture.COMPLETED)
                    .f(new ValidationCallback2(dockedTask, 3), dockedTask.executor);
                    
            case 1:
                ComponentSet currentComponents = (ComponentSet) input;
                // Flattens each element of the found set through StreamMapper(3) into one
                // ComponentSet, which is then compared with all the components the cached config
                // can track.
                ComponentSet expectedComponents = (ComponentSet) currentComponents.stream()
                    .flatMap(new StreamMapper(3))
                    .collect(ComponentCollectors.SET_COLLECTOR
                );
                ComponentSet trackedComponents = ComponentUtils
                    .allComponents(((AuthValidationTask) target).cachedConfig.trackableComponents
                );
                
                // Traced cases: if nothing is detected, the check fails with Device not found.
                // With tracked {A, B} and detected {A}, the detected set is a subset, so it fails
                // naming B as not found. With detected {A, X} where X is untracked, it fails
                // listing A and X as unexpected.
                if (!expectedComponents.equals(trackedComponents)) {
                    if (expectedComponents.isEmpty()) {
                        return DeviceTypeValues.failedFuture(
                            new ValidationException("Device not found"));
                    } else if (trackedComponents.containsAll(expectedComponents)) {
                        return DeviceTypeValues.failedFuture(
                            new ValidationException("Not found: " + 
                                ComponentUtils.describe(
                                    CollectionUtils.difference(trackedComponents, expectedComponents))));
                    } else {
                        return DeviceTypeValues.failedFuture(
                            new ValidationException("Unexpected components. Detected: " + 
                                ComponentUtils.describe(expectedComponents)));
                    }
                }
                // On a match, the original unflattened set is passed on.
                return DeviceTypeValues.immediateFuture(currentComponents);
                
            case 2:
                Void voidValue = (Void) input;
                AuthValidationTask authTask = (AuthValidationTask) target;
                authTask.deviceStatus.reportSuccess("Validating authentication in all-undocked configuration");
                final ScheduledExecutor executor = authTask.executor;
                final Context context = authTask.context;
                final Handler handler = authTask.handler;
                
                // The undock prompt must finish before case 4 runs attempt 2.
                return FluentFuture.d(FastPairUtils.runOnExecutor(
                    context, handler, executor, "Undock both buds"))
                    .f(new ValidationCallback2(target, 4), executor);
                    
            case 3:
                Void voidResult = (Void) input;
                return ((AuthValidationTask) target).verifyComponents(1);
                
            case 4:
                Void voidInput = (Void) input;
                return ((AuthValidationTask) target).verifyComponents(2);
                
            case 5:
                AuthValidationTask task = (AuthValidationTask) target;
                // Uses the componentless filter, whereas checkWithFilter takes its filter from the
                // caller.
                FluentFuture future = FluentFuture.d(task.configStore.validateReadBeaconParametersAuth(
                    task.cachedConfig, ComponentFilter.COMPONENTLESS
                ));
                
                return future.f(
                    new ValidationCallback(task.sessionFlow, 17), task.executor)
                        .f(new ValidationCallback(target, 19), task.executor)
                        .f(new ValidationCallback(task.sessionFlow, 17), task.executor)
                        .f(new ValidationCallback(target, 20), task.executor);
                        
            case 6:
            case 9:
            case 13:
            case 14:
            case 19:
                // A Void can only be null, so any non-null input throws ClassCastException here.
                // Ids 10 and 12 commit any input.
                Void command = (Void) input;
                return ((DeviceId) target).commit(command);
                
            case 7:
                return ((MulticomponentTracking) target)
                    .showComponentDialog(ComponentCallbackInput.BOTH_BUDS);
                    
            case 8:
                return ((MulticomponentTracking) target)
                    .showComponentDialog(ComponentCallbackInput.CASE_WITH_BOTH_BUDS);
                    
            case 10:
                return ((DeviceId) target).commit(input);
                
            case 11:
                // Ignores the incoming value and replaces it with device data read with the false
                // flag, which case 12 then commits.
                return DeviceTypeValues.immediateFuture(
                    ((NonOwnerProvisioning) target).dependencies.getDeviceData(false));
                    
            case 12:
                return ((DeviceId) target).commit(input);
                
            case 15:
                return ((ReadComponentsStateTask) target).runWithAttempt(1);
                
            case 16:
                ReadComponentsStateTask attemptTask = (ReadComponentsStateTask) target;
                // Shows the stop-ringing prompt between the two attempts of case 18.
                return FastPairUtils.runOnExecutor(
                    attemptTask.context, attemptTask.handler, 
                    attemptTask.executor, attemptTask.context.getString(R.string.fp_stop_ringing));
                    
            case 17:
                return ((ReadComponentsStateTask) target).runWithAttempt(2);
                
            case 18:
                ReadComponentsStateTask ringTask = (ReadComponentsStateTask) target;
                // Chain: ring prompt, attempt 1 (case 15), stop-ringing prompt (case 16), attempt
                // 2 (case 17), then a commit on the task's deviceId (case 14).
                return FluentFuture.d(FastPairUtils.runOnExecutor(
                    ringTask.context, ringTask.handler, ringTask.executor, 
                    ringTask.context.getString(R.string.earbuds_ring)))
                    .f(new ValidationCallback2(target, 15), ringTask.executor)
                    .f(new ValidationCallback2(target, 16), ringTask.executor)
                    .f(new ValidationCallback2(target, 17), ringTask.executor)
                    .f(new ValidationCallback2(ringTask.deviceId, 14), ringTask.executor);
                    
            default:
                Void voidParam = (Void) input;
                ReadRingingStateTask readTask = (ReadRingingStateTask) target;
                ComponentSet components;
                
                int state = readTask.provisionData.ringableComponents;
                // A ringableComponents value of zero throws NullPointerException through throw
                // null before any step is built.
                if (state == 0) {
                    throw null;
                }
                // State 3 gives one unspecified component, 4 gives right and left, 5 gives right,
                // left and case, and any other nonzero value gives one unspecified component.
                switch (state - 2) {
                    case 1:
                        components = new ComponentCallbackHolder(DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED);
                        break;
                        
                    case 2:
                        components = ComponentSet.of(
                            DeviceComponent.DEVICE_COMPONENT_RIGHT,
                            DeviceComponent.DEVICE_COMPONENT_LEFT);
                        break;
                        
                    case 3:
                        components = ComponentSet.of(
                            DeviceComponent.DEVICE_COMPONENT_RIGHT,
                            DeviceComponent.DEVICE_COMPONENT_LEFT,
                            DeviceComponent.DEVICE_COMPONENT_CASE);
                        break;
                        
                    default:
                        components = new ComponentCallbackHolder(
                            DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED);
                        break;
                }
                
                // Starting from a completed future lets the loop append every step the same way.
                // For state 5, the result is step(right), commit, step(left), commit, step(case).
                FluentFuture result = FluentFuture.d(CompletedFuture.COMPLETED);
                boolean firstComponent = true;
                
                for (Object component : components) {
                    // A commit step is inserted before every component except the first, so each
                    // pair of consecutive components is separated by a commit.
                    if (!firstComponent) {
                        result = result.f(
                            new ValidationCallback2(readTask.deviceId, 19),
                            readTask.executor);
                    }
                    firstComponent = false;
                    result = result.f(
                        new ComponentStepCallback(target, component, 1),
                        readTask.executor);
                }
                return result;
        }
    }
}
