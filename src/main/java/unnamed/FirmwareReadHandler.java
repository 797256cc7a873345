/*
 * Checks firmware version reading over a TrackingClient. If hasFirmwareVersion() is false it
 * completes at once. Otherwise it reads the version and applies ExpectationCheck kind 1 on the
 * session executor, routes ReadException to ExpectationCheck kind 0, and continues with
 * ContextFunction kind 4.
 */
package unnamed;

public final class FirmwareReadHandler implements ProvisionStep {
  public final ValidatorImpl session;
  public final boolean isOwner;
  public final ProvisionData accountKey;

  public FirmwareReadHandler(ValidatorImpl session, boolean isOwner, ProvisionData accountKey) {
    this.session = session;
    this.isOwner = isOwner;
    this.accountKey = accountKey;
  }

  @Override
  public final ListenableFuture execute(TrackingClient client) {
    if (!client.hasFirmwareVersion()) {
      // Returning CompletedFuture.NULL lets a client without a firmware version pass this step
      // instead of failing it.
      return CompletedFuture.NULL;
    }

    ProvisionData provisionData = this.accountKey;
    boolean z = this.isOwner;
    ValidatorImpl validatorImpl = this.session;
    FluentFuture future = FluentFuture.d(client.readFirmwareVersion());
    ExpectationCheck firmwareReadCheck = new ExpectationCheck(z, 1);
    ScheduledExecutor scheduledExecutor = validatorImpl.executor;
    // Both ExpectationCheck instances get the same owner flag, so what counts as an expected read
    // or failure depends on isOwner.
    return future.f(firmwareReadCheck, scheduledExecutor).b(ReadException.class, new ExpectationCheck(z, 0), DirectExecutor.INSTANCE).f(new ContextFunction(validatorImpl, client, provisionData, 4), scheduledExecutor);
  }
}
