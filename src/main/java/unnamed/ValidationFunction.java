package unnamed;

/**
 * One step of the accessory non-owner operations' chains, selected by kind; the captured value is
 * the operation or its session helper. Kinds whose step the callers do not show throw.
 */
public final class ValidationFunction implements Function2 {
    private final Object owner;
    private final int kind;

    public ValidationFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 11:
            case 15:
                // Lets the tag settle before the next step, passing the value on.
                return ((DeviceId) owner).execute(input);
            case 14: {
                SpotValidationTask task = (SpotValidationTask) owner;
                return task.operations.findAvailableComponents(task.provisionData);
            }
            case 18:
                return ((AccessoryNonOwnerRingingOperation) owner).ringBuds(true);
            default:
                throw new IllegalStateException("Unknown validation step kind " + kind);
        }
    }
}
