/*
 * Accepts a type number only within the closed range 0 to 5. For example, 5 passes, while 6 and -1
 * fail.
 */
package unnamed;

/**
 * Range check of the type field of SpotTestRequestMessage: its enum numbers run from 0 (no error)
 * to 5 (communication test).
 */
public final class TypeEnumVerifier {
    public static final TypeEnumVerifier INSTANCE = new TypeEnumVerifier();

    private TypeEnumVerifier() {
    }

    public final boolean isInRange(int number) {
        return number >= 0 && number <= 5;
    }
}
