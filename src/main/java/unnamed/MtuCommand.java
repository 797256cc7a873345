/*
 * Command of type 5 that logs an MTU change request and then asks the client's gatt object for
 * that change.
 */
package unnamed;

final class MtuCommand extends Command {
  final RingingDevice client;

  public MtuCommand(RingingDevice client) {
    super(5);
    this.client = client;
  }

  @Override
  public final boolean execute() {
    RingingDevice.logger.newLogEntry().with(LogTagHolder.TAG_KEY, 284)
                .withInjectedLogSite(
                    "com/google/android/libraries/spot/ble/GattClientImpl$MtuCommand",
                    "execute",
                    187,
                    "GattClientImpl.java")
        .log("Requesting MTU size change to %d", 83);
    // The boolean from requestMtu is what execute reports back.
    return client.gatt.requestMtu();
  }
}
