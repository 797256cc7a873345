/*
 * Elapsed-time source whose elapsed() returns Channel.now() on every call.
 */
package unnamed;

final class TimeSupplier extends ElapsedTimer {
  public TimeSupplier() {}

  @Override
  public final long elapsed() {
    return Channel.now();
  }
}
