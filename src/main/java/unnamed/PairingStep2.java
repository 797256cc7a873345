/*
 * Labels three steps of a connection test with display text.
 */
package unnamed;

/** Step of test connection. */
enum PairingStep2 {
  SCAN_MODEL_ID("Scan model id"),
  INITIAL_PAIR("Initial pair"),
  PAIR_TIME("Pair time");

  public final String label;

  PairingStep2(String label) {
    this.label = label;
  }
}
