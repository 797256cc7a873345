/*
 * Callback2 keyed by an int kind; apply throws IllegalStateException that names the kind, whatever
 * input it gets.
 */
package unnamed;

/**
 * Fallbacks for failed futures, picked by kind; kind 11 handles the failed storage info read of
 * ConfigStore, whose answer the code does not show.
 */
public final class FallbackFunction implements Callback2 {
    private final int kind;

    public FallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        throw new IllegalStateException("Unknown fallback kind " + kind);
    }
}
