/*
 * Builds the chain that reads and checks accessory information. It reports the step and reads
 * product data, then attaches AccessoryFieldCheck kinds 4 through 12 in order; each checks one
 * value and starts the next read. It finishes with BatteryLevelCheck, which carries the owner flag
 * and account key on to the identifier check.
 */
package unnamed;

public final class AccessoryOwnerCheck implements CommandHandler {
  public final ValidatorImpl session;
  public final ProvisionData accountKey;
  /**
   * Becomes BatteryLevelCheck's bonded flag, which in turn picks the owner or non-owner branch of
   * IdentifierValidator kind 0.
   */
  public final boolean isOwner;

  public AccessoryOwnerCheck(ValidatorImpl session, ProvisionData accountKey, boolean isOwner) {
    this.session = session;
    this.accountKey = accountKey;
    this.isOwner = isOwner;
  }

  @Override
  public final ListenableFuture handle(AccessoryInfo accessoryInfo) {
    ValidatorImpl validatorImpl = this.session;
    validatorImpl.reporter.reportSuccess("Reading accessory non-owner information");
    FluentFuture productDataFuture = FluentFuture.d(accessoryInfo.readProductData());
    AccessoryFieldCheck productDataCheck = new AccessoryFieldCheck(accessoryInfo, 4);
    ScheduledExecutor executor = validatorImpl.executor;
    // The kinds must stay in this order because each one casts its input to the type produced by
    // the read its predecessor starts. For example, kind 8 expects the Integer from the
    // readProtocolVersion call that kind 7 starts.
    FluentFuture f = productDataFuture.f(productDataCheck, executor).f(new AccessoryFieldCheck(accessoryInfo, 5), executor).f(new AccessoryFieldCheck(accessoryInfo, 6), executor).f(new AccessoryFieldCheck(accessoryInfo, 7), executor).f(new AccessoryFieldCheck(accessoryInfo, 8), executor).f(new AccessoryFieldCheck(accessoryInfo, 9), executor).f(new AccessoryFieldCheck(accessoryInfo, 10), executor).f(new AccessoryFieldCheck(accessoryInfo, 11), executor).f(new AccessoryFieldCheck(accessoryInfo, 12), executor);
    boolean z = this.isOwner;
    ProvisionData provisionData = this.accountKey;
    BatteryLevelCheck batteryLevelCheck = new BatteryLevelCheck(accessoryInfo, z, provisionData);

    return f.f(batteryLevelCheck, executor);
  }
}
