package unnamed;

/**
 * Supplies a value and may block and be interrupted.
 */
interface CapabilitySupplier {

  Object get() throws InterruptedException;
}
