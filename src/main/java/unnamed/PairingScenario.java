/*
 * Three pairing scenarios, each with a readable label string.
 */
package unnamed;

public enum PairingScenario {
    SCAN_ACCOUNT_KEY("Scan account key"),
    SUBSEQUENT_PAIR("Subsequent pair"),
    PAIR_TIME("Pair time");
    
    public final String label;

    private PairingScenario(String str) {
        this.label = str;
    }
}
