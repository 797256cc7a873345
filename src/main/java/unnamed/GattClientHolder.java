package unnamed;

/**
 * Only holds a reference to the client; it defines no behaviour of its own.
 */
public final class GattClientHolder implements Wrapper {
  public final RingingDevice client;

  public GattClientHolder(RingingDevice client) {
    this.client = client;
  }
}
