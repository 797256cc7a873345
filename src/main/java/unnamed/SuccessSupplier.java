/*
 * Supplies the already completed CompletedFuture.NULL, used as the delayed callback in
 * AccessoryFieldCheck's scheduled waits.
 */
package unnamed;

public final class SuccessSupplier implements ResultCallback {
  @Override
  public final ListenableFuture call() {
    return CompletedFuture.NULL;
  }
}
