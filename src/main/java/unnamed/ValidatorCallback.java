package unnamed;

/**
 * One step of the tag validator's future chains, selected by kind; the types of the captured
 * values depend on that kind. Kinds whose step the callers do not show throw.
 */
public final class ValidatorCallback implements Function2 {
    private final Object owner;
    private final Object captured;
    private final int kind;

    public ValidatorCallback(Object owner, int kind) {
        this(owner, null, kind);
    }

    public ValidatorCallback(Object owner, Object captured, int kind) {
        this.owner = owner;
        this.captured = captured;
        this.kind = kind;
    }

    public ValidatorCallback(Object owner, Object captured, int kind, Object unused) {
        this(owner, captured, kind);
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 5: {
                // Writes the command on the connected accessory's characteristic.
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                return client.gattClient.writeCharacteristic(client.characteristic, (ByteString) captured);
            }
            case 12:
            case 16: {
                // Runs the provisioning step over the tracking client of the connected tag.
                ValidatorImpl validator = (ValidatorImpl) owner;
                return ((ProvisionStep) captured).execute(validator.ringingTracker.track((RingingDevice) input));
            }
            case 14: {
                // Runs the command handler over the accessory non-owner service of the connected tag.
                ValidatorImpl validator = (ValidatorImpl) owner;
                return ((CommandHandler) captured).handle(
                    new AccessoryNonOwnerClient((RingingDevice) input, validator.bleConfig(), validator.executor));
            }
            default:
                throw new IllegalStateException("Unknown validator step kind " + kind);
        }
    }
}
