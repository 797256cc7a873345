package unnamed;

/**
 * A step of the validator's chains with four captured values, selected by kind. Kinds whose step
 * the callers do not show throw.
 */
public final class PairAction implements Function2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int kind;

    public PairAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 3:
                // Runs the provisioning step on one component.
                return ((ValidatorImpl) first).runProvisioningStep((ProvisionData) second,
                    ComponentFilter.of((ComponentCallbackInput) third), (ProvisionStep) fourth);
            default:
                throw new IllegalStateException("Unknown pair step kind " + kind);
        }
    }
}
