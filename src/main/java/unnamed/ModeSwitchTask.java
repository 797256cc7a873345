/*
 * Each call builds a new ValidatorStep of kind 1 over the stored validator and provision data,
 * applies it to null and returns that future, so calls share no step.
 */
package unnamed;

/**
 * The role switch check of a tag without tracking mode (kind 2), run under the mode-switch
 * timeout: the right bud is expected to switch (ValidatorStep kind 1).
 */
public final class ModeSwitchTask implements ResultCallback {
    private final Object validator;
    private final Object provisionData;

    public ModeSwitchTask(Object validator, Object provisionData, int kind, byte[] marker) {
        this.validator = validator;
        this.provisionData = provisionData;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        return new ValidatorStep(validator, provisionData, 1).apply(null);
    }
}
