/*
 * Runs one of three requests on a TrackingClient with ValidatorImpl.INVALID_ACCOUNT_KEY and passes
 * each to session.reportFailingStep with a step description. Kind 0 reads beacon parameters, kind
 * 1 reads the provisioning state, and any other kind sets the EIK to ValidatorImpl.DEFAULT_KEY.
 */
package unnamed;

public final class ProvisioningStepHandler implements ProvisionStep {
  public final ValidatorImpl session;
  /**
   * Any value other than 0 or 1 selects the setEik request.
   */
  private final int kind;

  public ProvisioningStepHandler(ValidatorImpl validatorImpl, int i) {
    this.kind = i;
    this.session = validatorImpl;
  }

  @Override
  public final ListenableFuture execute(TrackingClient client) {
      switch (kind) {
        case 0:
          return session.reportFailingStep("Reading the beacon's parameters", client.readBeaconParameters(ValidatorImpl.INVALID_ACCOUNT_KEY));
        case 1:
          return session.reportFailingStep("Reading the beacon's provisioning state", client.readProvisioningState(ValidatorImpl.INVALID_ACCOUNT_KEY));
        default:
          return session.reportFailingStep("Setting EIK with invalid Account Key", client.setEik(ValidatorImpl.INVALID_ACCOUNT_KEY, ValidatorImpl.DEFAULT_KEY));
      }
  }
}
