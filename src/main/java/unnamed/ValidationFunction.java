/*
 * Each apply casts the captured owner to the type its kind needs, so owner and kind must be
 * paired. It returns the step's future, and the enclosing chain continues from that future. Kind
 * 13 nests a kind 11 step inside its own chain. Kinds not listed throw IllegalStateException when
 * applied, not when built.
 */
package unnamed;

/**
 * One step of the accessory non-owner operations' chains, selected by kind; the captured value is
 * the operation or its session helper. For the information check, 13 validates the whole device,
 * or each bud taken out of the case in turn, and 10 asks the tester to press the device's button
 * before the info is read with the button pressed.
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
            case 10: {
                AccessoryNonOwnerInformationOperation operation = (AccessoryNonOwnerInformationOperation) owner;
                return FastPairUtils.runOnExecutor(operation.context, operation.handler, operation.executor,
                    "Press the button on the device, then press OK.");
            }
            case 13: {
                AccessoryNonOwnerInformationOperation operation = (AccessoryNonOwnerInformationOperation) owner;
                // When hasMultipleComponents is false, the device is validated once with the
                // componentless filter and no prompt.
                if (!ComponentUtils.hasMultipleComponents(operation.provisionData.trackableComponents)) {
                    return operation.validateFilter(ComponentFilter.COMPONENTLESS);
                }
                ScheduledExecutor executor = operation.executor;
                // Runs the left bud first, then a kind 11 step over the session helper, then the
                // right bud. Each step is chained with transformAsync on the operation's executor,
                // starting from the previous step's future.
                return FluentFuture.from(operation.promptAndValidate(R.string.spot_track_left_bud, DeviceComponent.DEVICE_COMPONENT_LEFT))
                    .transformAsync(new ValidationFunction(operation.sessionHelper, 11), executor)
                    .transformAsync(ignored -> operation.promptAndValidate(R.string.spot_track_right_bud, DeviceComponent.DEVICE_COMPONENT_RIGHT), executor);
            }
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
