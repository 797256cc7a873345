// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Kinds of flag storage. */
public enum StorageKind {
    UNKNOWN(0),
    FILE(1),
    PREFS(2);

    public final int number;

    StorageKind(int number) {
        this.number = number;
    }

    /** The kind of a stored number; UNKNOWN for numbers it does not know. */
    public static StorageKind forNumber(int number) {
        for (StorageKind kind : values()) {
            if (kind.number == number) {
                return kind;
            }
        }
        return UNKNOWN;
    }
}
