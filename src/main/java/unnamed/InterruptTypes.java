/*
 * Turns an interrupt type number into its log name; any number other than 1, 2 or 3 gives the
 * four-letter text "null", not a null reference.
 */
package unnamed;

/** Names of FeatureTestActivity's interrupt types, for its log. */
public final class InterruptTypes {
    private InterruptTypes() {
    }

    public static String toName(int type) {
        switch (type) {
            case 1:
                return "NONE";
            case 2:
                return "CLOSE_ACTIVITY";
            case 3:
                return "SHOW_NOTICE";
            default:
                return "null";
        }
    }
}
