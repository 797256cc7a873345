package unnamed;

/**
 * Each kind tries one operation with an invalid account key.
 */
public final class ProvisioningStepHandler implements ProvisionStep {
  public final ValidatorImpl session;
  private final int kind;

  public ProvisioningStepHandler(ValidatorImpl validatorImpl, int i) {
    this.kind = i;
    this.session = validatorImpl;
  }

  @Override
  public final ListenableFuture execute(TrackingClient client) {
      switch (kind) {
        case 0:
          return session.runStep("Reading the beacon's parameters", client.readBeaconParameters(ValidatorImpl.invalidAccountKey));
        case 1:
          return session.runStep("Reading the beacon's provisioning state", client.readProvisioningState(ValidatorImpl.invalidAccountKey));
        default:
          return session.runStep("Setting EIK with invalid Account Key", client.setEik(ValidatorImpl.invalidAccountKey, ValidatorImpl.testEik));
      }
  }
}
