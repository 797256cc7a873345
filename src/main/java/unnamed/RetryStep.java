/*
 * Function that rotates the EIK once for each detected combination, each rotation waiting for the
 * previous one, and completes with the set of combinations whose rotation succeeded. Each success
 * stores the returned provision data on the validator, so the next rotation starts from it. A
 * failure is swallowed and leaves provisionData as it was. All stages run on the validator's
 * executor.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Step of EIK rotation validation (kind 4): for each component combination that was detected, it
 * rotates the EIK with the pass's rotation strategy and keeps the combinations whose rotation
 * succeeded, and keeps the rotated provision data. The combinations run one after another; a
 * failed one is left out of the result.
 */
public final class RetryStep implements Function2 {
    private final EikRotationValidator validator;
    private final int rotationStrategy;

    public RetryStep(EikRotationValidator validator, int rotationStrategy, int kind) {
        this.validator = validator;
        this.rotationStrategy = rotationStrategy;
    }

    @Override
    public ListenableFuture apply(Object input) {
        // Filled only by successful stages and returned at the end; the stages run one at a time,
        // so writes to this HashSet do not overlap.
        Set succeeded = new HashSet();
        FluentFuture chain = FluentFuture.from(CompletedFuture.EMPTY);
        Iterator iterator = ((Set) input).iterator();
        while (iterator.hasNext()) {
            ComponentCallbackInput combination = (ComponentCallbackInput) iterator.next();
            // transform runs only after a successful rotation, and catching then turns any
            // Exception into null so the next combination still runs.
            chain = chain
                .transformAsync(unused -> rotate(combination), validator.executor)
                .transform((Callback2) rotated -> {
                    // Later steps find the tag by the EIDs of its new EIK.
                    validator.provisionData = (ProvisionData) rotated;
                    // The boolean from add becomes the stage value, which the next stage ignores;
                    // only the set matters.
                    return succeeded.add(combination);
                }, validator.executor)
                .catching(Exception.class, (Callback2) failure -> null, validator.executor);
        }
        // For combinations A, B and C where B fails, the result is {A, C}; an empty input gives an
        // empty set.
        return chain.transform((Callback2) unused -> succeeded, validator.executor);
    }

    /**
     * Reads provisionData when the stage runs, not when the chain is built, so it sees the
     * previous rotation's result.
     */
    private ListenableFuture rotate(ComponentCallbackInput combination) {
        // The key is looked up in the validator's overrides under MARKER_CD again for each
        // rotation.
        ByteString key = validator.keyOverrides.resolve(EikRotationValidator.MARKER_CD);
        return validator.operations.validateEikRotation(validator.provisionData,
            ComponentFilter.of(combination), rotationStrategy, key);
    }
}
