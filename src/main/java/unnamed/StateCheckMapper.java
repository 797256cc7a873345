/*
 * Chains the next validator step onto a previous result, reading owner, first and second
 * differently per kind. A caller that passes values of other types gets a ClassCastException. Kind
 * 3 ignores its input and works from the task's cached config. Kind 1 takes its input as the
 * rotated provision data and passes it through once the findability check succeeds.
 */
package unnamed;

/**
 * A check step run after a validator operation, with three captured values, selected by kind.
 * Kind 1 checks the tag after an EIK rotation (owner the validator, then the strategy and the
 * component filter). Kind 3 ends an authentication check of a tag's configuration operations
 * (owner the AuthValidationTask, then the component filter and the attempt number). Kinds whose
 * step the callers do not show throw.
 */
public final class StateCheckMapper implements Function2 {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int kind;

    public StateCheckMapper(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 3: {
                // After the reads with an invalid key: clearing the EIK of the filter's components
                // must be refused, first with an invalid account key, then with an invalid EIK
                // hash; the attempt number is the variant of both checks.
                AuthValidationTask task = (AuthValidationTask) owner;
                // The task's configStore must be a ValidatorImpl.
                ValidatorImpl validator = (ValidatorImpl) task.configStore;
                ProvisionData provisionData = task.cachedConfig;
                ComponentFilter filter = (ComponentFilter) first;
                // Unboxed here, so a null attempt number throws NullPointerException.
                int attemptNumber = (Integer) second;
                // The clear-EIK step runs first. ValidationCallback kind 17 on the session flow
                // then checks its outcome. RotationFailureHandler kind 2 runs last with the same
                // data, filter and attempt. Both later stages run on the task's executor, and a
                // failure at any stage skips the stages after it.
                return FluentFuture.from(validator.runProvisioningStep(provisionData, filter,
                        new ClearEikOperation(validator, provisionData, attemptNumber, 0)))
                    .transformAsync(new ValidationCallback(task.sessionFlow, 17), task.executor)
                    .transformAsync(new RotationFailureHandler(validator, provisionData, filter, attemptNumber, 2),
                        task.executor);
            }
            case 1: {
                // After an EIK rotation (owner the validator, then the strategy and the filter):
                // the tag must be findable by the EIDs of the new EIK: all its components, or after
                // rotating one component (strategy 3, the others out of range) that one; the result
                // is the new provision data.
                ValidatorImpl validator = (ValidatorImpl) owner;
                ProvisionData rotated = (ProvisionData) input;
                // first is unboxed, so for kind 1 it must be a non-null Integer. second is cast
                // only when first is 3.
                ListenableFuture findable = (Integer) first == 3
                    ? validator.checkComponentsFindable(rotated, ((ComponentFilter) second).components())
                    : validator.checkFindableByEik(rotated);
                // The check's own value is dropped and rotated is passed on. A failed check fails
                // the whole future.
                return FluentFuture.from(findable)
                    .transform((Callback2) ignored -> rotated, DirectExecutor.INSTANCE);
            }
            default:
                throw new IllegalStateException("Unknown state check kind " + kind);
        }
    }
}
