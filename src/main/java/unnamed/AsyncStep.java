/*
 * Function2 that keeps the owner it works on and an int kind; apply maps one input to a
 * ListenableFuture according to the kind.
 */
package unnamed;

/**
 * Asynchronous steps picked by kind; kind 17 is the scan attempt ConfigSupplier starts for a
 * TaskHost, whose work the code does not show.
 */
public final class AsyncStep implements Function2 {
    private final Object owner;
    private final int kind;

    public AsyncStep(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        throw new IllegalStateException("Unknown step kind " + kind);
    }
}
