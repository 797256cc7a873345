/*
 * Holds an owner and a kind; apply reports the kind as unrecognized by throwing
 * IllegalStateException.
 */
package unnamed;

/**
 * Result transforms picked by kind; kind 10 turns ConfigStore's storage info read into its value,
 * in a way the code does not show.
 */
public final class ResultTransform implements Callback2 {
    private final Object owner;
    private final int kind;

    public ResultTransform(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // The message names the kind, for example "Unknown transform kind 10".
        throw new IllegalStateException("Unknown transform kind " + kind);
    }
}
