/*
 * A Preconditions subtype that holds only the kind it was created with.
 */
package unnamed;

/** Formatter variant ApiUtils.createFormatter gives for every type but 1. */
public final class ZeroBasedFormatter extends Preconditions {
    private final int kind;

    public ZeroBasedFormatter(int kind) {
        this.kind = kind;
    }
}
