/*
 * Each apply runs one chain step from three things: the previous step's input, the owner, and an
 * optional captured value. It returns the future the next step starts from. The casts tie each
 * kind to its owner, captured and input types, so a mismatch fails with ClassCastException when
 * the step runs. Kinds not listed throw IllegalStateException.
 */
package unnamed;

/**
 * One step of the tag validator's future chains, selected by kind; the types of the captured
 * values depend on that kind. 1 reads the ringing state with a wrong ring key, which must fail;
 * 8 ends an unprovisioning; 9 reads the ringing state again after ringing stopped; 13 checks that
 * the beacon reports being provisioned; 15 checks that a failed authentication is not retried on
 * the same connection. Kind 2 is the flag store's: a snapshot the flag server refuses is fetched
 * anew.
 */
public final class ValidatorCallback implements Function2 {
    private final Object owner;
    private final Object captured;
    private final int kind;

    /**
     * Leaves captured null, so this constructor suits only the kinds that never read it: 1, 2, 8
     * and 13.
     */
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
            case 1:
                // The input must be a ScanFutureProvider; its first future is the read that must
                // fail.
                return ((ValidatorImpl) owner).expectFailure("Reading ringing state with invalid Ring Key",
                    ((ScanFutureProvider) input).getFirstFuture());
            case 2:
                ((FlagStore) owner).asyncRefresh();
                // The step completes at once with null and does not wait for the refresh started
                // above.
                return CompletedFuture.NULL;
            case 8:
                // The next step takes no value.
                return CompletedFuture.NULL;
            case 9:
                // The input is ignored; the read comes from the provider captured when the step
                // was built.
                return ((ScanFutureProvider) captured).getFirstFuture();
            case 13: {
                ProvisioningStatus status = (ProvisioningStatus) input;
                // A status that is not provisioned becomes a failed future with this message
                // instead of a success report.
                if (!status.provisioned) {
                    return ValidatorImpl.fail("Device reports it's not provisioned");
                }
                ((ValidatorImpl) owner).reporter.reportSuccess("Provisioning state verified.");
                return CompletedFuture.NULL;
            }
            case 15: {
                // After an authentication with a wrong account key, the right key is refused too.
                ValidatorImpl validator = (ValidatorImpl) owner;
                TrackingClient client = validator.ringingTracker.track((RingingDevice) input);
                // Both reads use the same client, which is what makes the second read a retry on
                // the same connection. The first read starts when apply runs; the second starts
                // only after the first expectFailure completes.
                ByteString accountKey = ((ProvisionData) captured).accountKey;
                return FluentFuture.from(validator.expectFailure("Reading beacon parameters with an invalid account key",
                        client.readBeaconParameters(ValidatorImpl.INVALID_ACCOUNT_KEY)))
                    .transformAsync(ignored -> validator.expectFailure("Retrying authentication on the same connection",
                        client.readBeaconParameters(accountKey)), validator.executor);
            }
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
                // Builds a new AccessoryNonOwnerClient on every run, from the tag, the validator's
                // BLE configuration and its executor.
                return ((CommandHandler) captured).handle(
                    new AccessoryNonOwnerClient((RingingDevice) input, validator.bleConfig(), validator.executor));
            }
            default:
                throw new IllegalStateException("Unknown validator step kind " + kind);
        }
    }
}
