/*
 * Static guard that treats the int status 0 like a null reference and throws NullPointerException
 * for it; all other values pass.
 */
package unnamed;

/** Checks of the app's status values, which are held as ints with 0 standing for no status. */
public final class EnumChecks {
    private EnumChecks() {}

    /** Rejects the missing status 0, as a null status would be rejected. */
    public static void checkNotNull(int status) {
        if (status == 0) {
            throw new NullPointerException();
        }
    }
}
