/*
 * Last check in AccessoryOwnerCheck's chain: it validates the optional battery level, then reads
 * the accessory identifier and passes it to IdentifierValidator kind 0 with the bonded flag and
 * account key.
 */
package unnamed;

public final class BatteryLevelCheck implements Function2 {
  public final AccessoryInfo accessory;
  public final boolean bonded;
  public final ProvisionData accountKey;

  public BatteryLevelCheck(AccessoryInfo accessory, boolean bonded, ProvisionData accountKey) {
    this.accessory = accessory;
    this.bonded = bonded;
    this.accountKey = accountKey;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    OptionalValue optionalValue = (OptionalValue) obj;
    ConnectionLogger forConsole = ValidatorImpl.LOGGER;
    // Absent passes. A present byte must be in 0..3, one wider than the 0..2 allowed for battery
    // type, so -1 or 4 fails.
    if (optionalValue.isPresent() && (((Byte)optionalValue.get()).byteValue() < 0 || ((Byte)optionalValue.get()).byteValue() > 3)) {
      return ValidatorImpl.fail("Unexpected battery level");
    }

    ProvisionData provisionData = this.accountKey;
    boolean z = this.bonded;
    FluentFuture future = FluentFuture.d(this.accessory.readIdentifier());
    IdentifierValidator identifierValidator = new IdentifierValidator(z, provisionData, 0);
    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
    // A BleException handler, ExpectationCheck kind 2 with the same bonded flag, is attached after
    // the identifier check, and both run on DirectExecutor.INSTANCE.
    return future.f(identifierValidator, directExecutor).b(BleException.class, new ExpectationCheck(z, 2), directExecutor);
  }
}
