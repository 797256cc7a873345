/*
 * Stages a subsequent-pairing run tallies failures under, each with a printable label.
 */
package unnamed;

public enum AccountKeyStage {

    SCAN_ACCOUNT_KEY("Scan account key"),
    SUBSEQUENT_PAIR("Subsequent pair"),
    PAIR_TIME("Pair time");

    public final String label;

    AccountKeyStage(String label) {
        this.label = label;
    }
}
