/*
 * Holds four untyped values and a kind, and apply casts them to the types that kind expects. A
 * caller must therefore pass them in exactly that order and type, or apply fails with a
 * ClassCastException. Every kind ignores apply's input.
 */
package unnamed;

/**
 * A step of the validator's chains with four captured values, selected by kind: 3 runs a
 * provisioning step on one component, 4 and 5 check that the components advertise on their own in
 * tracking mode (right after activation and again at the end of the retry window), 6 deactivates
 * unwanted tracking protection on each component. Kind 1 is the flag library's: it keeps the loaded
 * snapshot of a cached source in the registry.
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
    public final ListenableFuture apply(Object input) throws Exception {
        switch (kind) {
            case 1: {
                FlagContext flagContext = (FlagContext) first;
                // The snapshot is read from the second value's future and stored as bytes under
                // loaded.config_ only when shouldCache is set; either way the step completes with
                // CompletedFuture.NULL.
                StorageInfo loaded = (StorageInfo) DeviceTypeValues.getDoneChecked((ListenableFuture) second);
                if (((ComponentParams) third).shouldCache) {
                    flagContext.registry.byName.put(loaded.config_, loaded.toByteArray());
                }
                return CompletedFuture.NULL;
            }
            // Kinds 4 and 5 do the same work here, scanning with the same three arguments.
            case 4:
            case 5:
                return ((ValidatorImpl) first).scanNearbyComponents((ComponentCallbackInput) second,
                    (DeviceId) third, (ComponentSet) fourth);
            case 6: {
                ValidatorImpl validator = (ValidatorImpl) first;
                ProvisionData provisionData = (ProvisionData) second;
                // A new EikCheckOperation of kind 0, built from the fourth value and the provision
                // data, is run on each component in the set.
                return validator.runOnEachComponent(provisionData, (ComponentSet) third,
                    new EikCheckOperation(validator, (ByteString) fourth, provisionData, 0));
            }
            case 3:
                // Runs the provisioning step on one component.
                return ((ValidatorImpl) first).runProvisioningStep((ProvisionData) second,
                    ComponentFilter.of((ComponentCallbackInput) third), (ProvisionStep) fourth);
            // Kind 2 and any other unlisted value fail only when apply runs, since the constructor
            // does not check the kind.
            default:
                throw new IllegalStateException("Unknown pair step kind " + kind);
        }
    }
}
