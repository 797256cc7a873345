/*
 * A Function2 that runs one provisioning stage after a Void-valued future, chosen by kind. Kind 0
 * runs an AccessoryOwnerCheck command through the validator with a component filter. Kind 1 builds
 * the config and either returns it at once or first reads the beacon's provisioning state and then
 * yields that same config. Any other kind either skips a provisioning-state read by account key or
 * performs it. The three constructors differ only in parameter order and in the declared types of
 * input and argument, which each case casts back.
 */
package unnamed;

public final class ProvisionFunction implements Function2 {
    private final int kind;
    public final ValidatorImpl owner;
    /**
     * This is the ProvisionData or, for kind 1, the ProvisionDataBuilder.
     */
    public final Object input;
    /**
     * For kind 0 it is passed into the owner check, and for the other kinds it skips the state
     * read.
     */
    public final boolean force;
    /**
     * This is the ComponentFilter for kind 0 and the TrackingClient for the other kinds.
     */
    public final Object argument;

    public ProvisionFunction(ValidatorImpl owner, ProvisionDataBuilder input, boolean force, TrackingClient argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.force = force;
        this.argument = argument;
    }

    public ProvisionFunction(ValidatorImpl owner, ProvisionData input, ComponentFilter argument, boolean force, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.argument = argument;
        this.force = force;
    }

    public ProvisionFunction(ValidatorImpl owner, boolean force, ProvisionData input, TrackingClient argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.argument = argument;
        this.force = force;
    }

    @Override
    public final ListenableFuture apply(Object arg) {
        switch (this.kind) {
            case 0:
            {
                Void v = (Void) arg;
                ValidatorImpl validator = this.owner;
                ProvisionData config = (ProvisionData) this.input;
                AccessoryOwnerCheck accessoryOwnerCheck =
                        new AccessoryOwnerCheck(validator, config, this.force);
                return validator.runCommand(config, (ComponentFilter) this.argument, accessoryOwnerCheck);
            }
            case 1:
            {
                Void v = (Void) arg;
                ProvisionData config = ((ProvisionDataBuilder) input).build();
                if (force) {
                    // With force set, the built config is returned without reading the beacon's
                    // state.
                    return DeviceTypeValues.immediateFuture(config);
                }
                return
                        FluentFuture.from(owner.readBeaconProvisioningState(config,
                                (TrackingClient) argument))
                                .transform(
                                        new ActionFunction(config, 0),
                                        DirectExecutor.INSTANCE);
            }
            default:
            {
                Void v = (Void) arg;
                if (this.force) {
                    // With force set, no read is issued.
                    return CompletedFuture.NULL_RESULT;
                }
                ValidatorImpl this3 = owner;
                ProvisionData localProvisionData = (ProvisionData) input;
                // Only the config's account key is passed to the state read.
                return this3.readProvisioningState(localProvisionData.accountKey, (TrackingClient) argument);
            }
        }
    }
}
