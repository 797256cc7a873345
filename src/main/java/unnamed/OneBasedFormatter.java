/*
 * Keeps the given kind in a final field and declares no methods of its own.
 */
package unnamed;

/** Formatter variant ApiUtils.createFormatter gives for type 1. */
public final class OneBasedFormatter extends Preconditions {
    private final int kind;

    public OneBasedFormatter(int kind) {
        this.kind = kind;
    }
}
