/*
 * Passes a ConsumableValue's value to the delegate only the first time that wrapper arrives,
 * marking it consumed so that later deliveries of the same wrapper are dropped.
 */
package unnamed;

/** Forwarder that forwards only once for consumable values. */
public final class ConsumeOnceForwarder implements abt {
  private final PermissionResultCallback delegate;

  public ConsumeOnceForwarder(PermissionResultCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(Object event) {
    ConsumableValue consumableValue = (ConsumableValue) event;
    Object result;
    if (consumableValue.consumed) {
      result = null;
    } else {
      consumableValue.consumed = true;
      result = consumableValue.value;
    }
    // A null value is still marked consumed but is never forwarded.
    if (result != null) {
      delegate.handle(result);
    }
  }
}
