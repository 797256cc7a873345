/*
 * A ProvisionStep that provisions a beacon through a ValidatorImpl, in one of two flows chosen by
 * kind. Kind 0 calls the validator's provisionBeacon with both keys and the optional device, and
 * reports it as the step "Provisioning device". Any other kind reads the provisioning state with
 * the account key, then chains an IdentifierValidator, a ContextFunction and an EikSetupStep on
 * the validator's scheduler, each starting only after the previous future succeeds. It reports
 * that chain as the non-owner provisioning step.
 */
package unnamed;

public final class ProvisionDeviceStep implements ProvisionStep {
    private final int kind;
    public final ValidatorImpl owner;
    public final ByteString accountKey;
    public final OptionalValue device;
    public final ByteString nonOwnerKey;

    /**
     * Both constructors set the same fields and differ only in parameter order.
     */
    public ProvisionDeviceStep(ValidatorImpl owner, ByteString accountKey, ByteString nonOwnerKey, OptionalValue device, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.accountKey = accountKey;
        this.nonOwnerKey = nonOwnerKey;
        this.device = device;
    }

    public ProvisionDeviceStep(ValidatorImpl owner, ByteString accountKey, OptionalValue device, ByteString nonOwnerKey, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.accountKey = accountKey;
        this.device = device;
        this.nonOwnerKey = nonOwnerKey;
    }

    @Override
    public final ListenableFuture execute(TrackingClient btClient) {
        if (kind != 0) {
            ValidatorImpl this1 = owner;
            ByteString accountKey = this.accountKey;
            ByteString nonOwnerKey = this.nonOwnerKey;
             OptionalValue device = this.device;
           // Logged when the chain is built, before the state read has started or finished.
           this1.callbacks.reportSuccess("Reading beacon provisioning state");
           return this1.reportStep(
                    "Provisioning device using non-owner account key",
                    FluentFuture.from(FluentFuture.from( btClient.readProvisioningState( accountKey))
                                    .transformAsync( new IdentifierValidator( this1,

                                            device.isPresent(), 1),
                                            this1.scheduler))
                                    .transformAsync( new ContextFunction( (Object) this1, (Object) btClient, (Object) accountKey, 8), this1.scheduler)
                                    .transformAsync( new EikSetupStep( this1, device, btClient, accountKey, nonOwnerKey, 1), this1.scheduler));
        }         ValidatorImpl validatorImpl = owner;
                ByteString accountKey = this.accountKey;
         return validatorImpl.reportStep(
                        "Provisioning device",
                     validatorImpl.provisionBeacon(
                              accountKey, this.nonOwnerKey, btClient, this.device));
      }
  }
