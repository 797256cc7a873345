/*
 * Holds a future and a kind code for a Runnable that is run after that future completes.
 */
package unnamed;

/**
 * Listeners run when a future completes, picked by kind; kind 5 follows ConfigStore's storage
 * info read, with work the code does not show.
 */
public final class CompletionListener implements Runnable {
    private final ListenableFuture future;
    private final int kind;

    public CompletionListener(ListenableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new IllegalStateException("Unknown listener kind " + kind);
    }
}
